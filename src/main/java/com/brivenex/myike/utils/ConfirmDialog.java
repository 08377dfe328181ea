/*
 * Builds a reusable confirmation dialog from an inflated layout with a title, content text, and
 * left and right text buttons. Every constructor calls init, which inflates the view, looks up the
 * child TextViews and installs default click handlers that only dismiss, so setters can be chained
 * straight after construction. Setters change text, visibility or click handlers on those views
 * and return the same instance. show then attaches the layout, applies the outside-touch flag and
 * sizes the window before display, and the public TextView fields give callers direct access to
 * the same views.
 */
package com.brivenex.myike.utils;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.commonslibrary.commons.utils.DeviceUtils;
import com.brivenex.myike.R;

/***********************************************************
 * ConfirmDialog : 通用确认对话框
 ***********************************************************
 */
public class ConfirmDialog extends Dialog {

    /**
     * 标题
     */
    public TextView tv_confirm_title;

    /**
     * 布局
     */
    private View     confirmView;

    /**
     * Kept so show can read the screen width when sizing the window.
     */
    private Context  context;

    /**
     * 是否可以点击外部取消
     */
    private boolean  isCancel = true;

    /**
     * Divider under the title; setNoTitle hides it together with the title.
     */
    public TextView  tv_confirm_title_line;
    /**
     * 内容
     */
    public TextView  tv_confirm_content;

    /**
     * 确定
     */
    public TextView  tv_confirm_ok;

    /**
     * 取消
     */
    public TextView  tv_confirm_cancel;

    /**
     * 间隔
     */
    public TextView  tv_confirm_gap;

    /**
     * ConfirmDialog :
     *
     * @param context
     */
    public ConfirmDialog(Context context) {
        super(context);
        // init runs after super, so the child views exist before any setter in this class is
        // called.
        init(context);
    }

    /**
     * ConfirmDialog :
     *
     * @param context
     * @param themeResId
     */
    public ConfirmDialog(Context context, int themeResId) {
        super(context, themeResId);
        init(context);
    }

    /**
     * ConfirmDialog :
     *
     * @param context
     * @param cancelable
     * @param cancelListener
     */
    protected ConfirmDialog(Context context, boolean cancelable,
                             DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        init(context);
    }

    /**
     * init : 初始化布局
     *
     * @param context
     */
    private void init(Context context) {
        this.context = context;

        // Inflated with no parent; the view is attached only in show, through setContentView.
        confirmView = View.inflate(context, R.layout.dialog_common_confirm, null);
        
        tv_confirm_title = (TextView) confirmView
                .findViewById(R.id.tv_confirm_title);
        tv_confirm_title_line= (TextView) confirmView.findViewById(R.id.tv_confirm_title_line);
        tv_confirm_content = (TextView) confirmView
                .findViewById(R.id.tv_confirm_content);
        tv_confirm_cancel = (TextView) confirmView
                .findViewById(R.id.tv_confirm_cancel);
        tv_confirm_gap = (TextView) confirmView
                .findViewById(R.id.tv_confirm_gap);
        tv_confirm_ok =  (TextView) confirmView
                .findViewById(R.id.tv_confirm_ok);

        // These defaults make both buttons close the dialog even if the caller never sets a
        // listener; a later setNagetive or setPositive call with a listener replaces them.
        setNagetive(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ConfirmDialog.this.dismiss();
            }
        });
        setPositive(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ConfirmDialog.this.dismiss();
            }
        });
    }

    @Override
    public void show() {
        // The content view and outside-touch flag are applied here, so a setCancel call made after
        // show takes effect only on the next show.
        setContentView(confirmView);
        setCanceledOnTouchOutside(isCancel);
        if (getWindow() != null) {
            WindowManager.LayoutParams attributes = getWindow().getAttributes();
            // Width is 80% of the screen width, cast down to int: for example, 1080 px gives 864.
            // Only the width attribute is changed.
            attributes.width = (int) (Double.valueOf(DeviceUtils.getScreenWidth(context)) * 0.8);
            getWindow().setAttributes(attributes);
        }
        super.show();
    }

    /**
     * setTitle : 设置标题
     *
     * @param title
     * @return
     */
    public ConfirmDialog setTitle(String title) {
        // Because it takes a String, this overloads Dialog.setTitle and writes to the layout's
        // title TextView instead of the window title.
        tv_confirm_title.setText(title);
        return this;
    }


    /**
     * setNagetive : 左边的文字
     *
     * @param name
     * @return
     */
    public ConfirmDialog setNagetive(String name) {
        // Changes only the label; the current click handler is kept.
        tv_confirm_cancel.setText(name);
        return this;
    }

    /**
     * setMessage : 内容
     *
     * @param content
     * @return
     */
    public ConfirmDialog setMessage(String content) {
        tv_confirm_content.setText(content);
        return this;
    }

    /**
     * setNagetive : 左边的点击
     *
     * @param clickListener
     * @return
     */
    public ConfirmDialog setNagetive(final View.OnClickListener clickListener) {
        // The caller's listener is wrapped so the dialog is dismissed after it runs. A null
        // listener just dismisses.
        tv_confirm_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    clickListener.onClick(v);
                }
                ConfirmDialog.this.dismiss();
            }
        });
        return this;
    }

    /**
     * setNagetive : 左边的文字和点击
     *
     * @param clickListener
     * @return
     */
    public ConfirmDialog setNagetive(String name, final View.OnClickListener clickListener) {
        // Sets the label and the handler in one call, with the same dismiss-after rule as the
        // listener-only overload.
        tv_confirm_cancel.setText(name);
        tv_confirm_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    clickListener.onClick(v);
                }
                ConfirmDialog.this.dismiss();
            }
        });
        return this;
    }

    /**
     * setPositive : 右边的文字
     *
     * @param name
     * @return
     */
    public ConfirmDialog setPositive(String name) {
        tv_confirm_ok.setText(name);
        return this;
    }

    /**
     * setPositive : 右边的点击事件
     *
     * @param clickListener
     * @return
     */
    public ConfirmDialog setPositive(final View.OnClickListener clickListener) {
        // Replaces the right button handler. The caller's listener runs first and the dialog then
        // dismisses, so the listener cannot keep it open.
        tv_confirm_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    clickListener.onClick(v);
                }
                ConfirmDialog.this.dismiss();
            }
        });
        return this;
    }

    /**
     * setPositive : 右边的文字和点击事件
     *
     * @param clickListener
     * @return
     */
    public ConfirmDialog setPositive(String name, final View.OnClickListener clickListener) {
        tv_confirm_ok.setText(name);
        tv_confirm_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    clickListener.onClick(v);
                }
                ConfirmDialog.this.dismiss();
            }
        });
        return this;
    }

    /**
     * setNoNagative : 隐藏负面按钮
     *
     * @return
     */
    public ConfirmDialog setNoNagative() {
        // Hides the gap view as well, leaving only the right button visible.
        tv_confirm_cancel.setVisibility(View.GONE);
        tv_confirm_gap.setVisibility(View.GONE);
        return this;
    }

    /**
     * setNoTitle : 隐藏Title
     *
     * @return
     */
    public ConfirmDialog setNoTitle() {
        tv_confirm_title.setVisibility(View.GONE);
        tv_confirm_title_line.setVisibility(View.GONE);

        return this;
    }

    /**
     * setCancel : 是否可以点击外部取消
     *
     * @return
     */
    public ConfirmDialog setCancel(boolean isCancel) {
        // Only stored here; show reads it.
        this.isCancel = isCancel;
        return this;
    }
}

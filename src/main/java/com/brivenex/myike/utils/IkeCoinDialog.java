/*
 * Shows a dialog with a phone-number input, an add button, an error tip and a close icon, sized to
 * 80% of the screen width. init inflates the layout, puts an icon to the left of the tip and makes
 * the close icon dismiss. The add button does not close the dialog by itself. The caller's
 * listener reads getPhoneNumber and checks it, then calls setTipShow(true) to show the error and
 * stay open, or setTipShow(false) to hide the tip and dismiss.
 */
package com.brivenex.myike.utils;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.commonslibrary.commons.utils.DeviceUtils;
import com.commonslibrary.commons.utils.KeyboardUtils;
import com.geekandroid.sdk.ClearEditText;
import com.brivenex.myike.R;
import com.brivenex.myike.base.BaseCompat;

/***********************************************************
 * IkeCoinDialog : 添加爱客金币对话框
 ***********************************************************
 */
public class IkeCoinDialog extends Dialog {

    /**
     * 手机号
     */
    public ClearEditText et_phone_number;

    /**
     * 添加
     */
    public TextView tv_add;

    /**
     * 手机号错误提示
     */
    public TextView tv_illegal_tip;

    /**
     * 取消
     */
    public ImageView iv_cancel;

    /**
     * 布局
     */
    private View confirmView;

    private Context context;

    /**
     * 是否可以点击外部取消
     */
    private boolean isCancel = true;

    /**
     * IkeCoinDialog :
     *
     * @param context
     */
    public IkeCoinDialog(Context context) {
        super(context);
        init(context);
    }

    /**
     * IkeCoinDialog :
     *
     * @param context
     * @param themeResId
     */
    public IkeCoinDialog(Context context, int themeResId) {
        super(context, themeResId);
        init(context);
    }

    /**
     * IkeCoinDialog :
     *
     * @param context
     * @param cancelable
     * @param cancelListener
     */
    protected IkeCoinDialog(Context context, boolean cancelable,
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

        confirmView = View.inflate(context, R.layout.dialog_add_ike_coin, null);
        et_phone_number = (ClearEditText) confirmView.findViewById(R.id.et_phone_number);
        tv_add = (TextView) confirmView.findViewById(R.id.tv_add);
        tv_illegal_tip = (TextView) confirmView
                .findViewById(R.id.tv_illegal_tip);
        iv_cancel = (ImageView) confirmView
                .findViewById(R.id.iv_cancel);

        BaseCompat baseCompat = new BaseCompat(context);
        // Puts the error icon at the left of the tip text; the numeric arguments are passed to
        // BaseCompat as given.
        baseCompat.setDrawableLeft(tv_illegal_tip, R.mipmap.error_tip_icon, 10, 40);

        iv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    @Override
    public void show() {
        // The content view and outside-touch flag are applied on each show, so a setCancel call
        // affects only later shows.
        setContentView(confirmView);
        setCanceledOnTouchOutside(isCancel);
        if (getWindow() != null) {
            WindowManager.LayoutParams attributes = getWindow().getAttributes();
            attributes.width = (int) (Double.valueOf(DeviceUtils.getScreenWidth(context)) * 0.8);
            getWindow().setAttributes(attributes);
        }
        super.show();
    }

    /***
     * 添加
     *
     * @param clickListener
     * @return
     */
    public IkeCoinDialog setPositive(final View.OnClickListener clickListener) {
        tv_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The soft keyboard is hidden before the caller's listener runs, so it closes
                // whether or not the dialog is dismissed afterwards.
                KeyboardUtils.hideSoftInput(context, et_phone_number);
                if (clickListener != null) {
                    clickListener.onClick(v);
                }
            }
        });
        return this;
    }

    /**
     * 提示手机号错误
     * @param bShow
     */
    public void setTipShow(boolean bShow) {
        // true keeps the dialog open with the tip visible. false hides the tip and closes the
        // dialog, so a later show starts without the old error.
        if (bShow) {
            tv_illegal_tip.setVisibility(View.VISIBLE);
        } else {
            tv_illegal_tip.setVisibility(View.GONE);
            this.dismiss();
        }
    }

    /**
     *  获取电话号码
     * @return
     */
    public String getPhoneNumber(){
        // Returns the raw field text with no trimming or validation.
        return et_phone_number.getText().toString();
    }


    /**
     * setCancel : 是否可以点击外部取消
     *
     * @return
     */
    public IkeCoinDialog setCancel(boolean isCancel) {
        this.isCancel = isCancel;
        return this;
    }
}

/*
 * Bottom-sheet dialog showing a single wheel of caller-supplied strings, with confirm and cancel
 * buttons that both dismiss it. Items can be set at any time and go straight to the wheel. The
 * first show() sizes the window and, 800 ms later, moves the wheel to defaultSelectIndex. The
 * selected text is read back through getItemValue.
 */
package com.brivenex.myike.utils;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.commonslibrary.commons.utils.DeviceUtils;
import com.geekandroid.sdk.wheel.WheelView;
import com.brivenex.myike.R;

import java.util.ArrayList;
import java.util.List;

public class WheelItemDialog extends Dialog {

    private View confirmView;
    private Context context;

    private boolean isCancel = true;

    public TextView tv_cancel, tv_confirm;
    public WheelView wheel_item;
    /**
     * Index the wheel is moved to after the first show, and the index getDefaultValue reads from
     * itemList; 1 by default.
     */
    private int defaultSelectIndex = 1;
    private List<String> itemList = new ArrayList<>();

    private boolean isInit = false;

    public WheelItemDialog(Context context) {
        super(context);
        init(context);
    }

    public WheelItemDialog(Context context, int theme) {
        super(context, theme);
        init(context);
    }

    protected WheelItemDialog(Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        init(context);
    }

    public WheelItemDialog setDefaultSelectIndex(int defaultSelectIndex) {
        this.defaultSelectIndex = defaultSelectIndex;
        return this;
    }

    /**
     * Stores the caller's list reference rather than a copy, so later changes to that list also
     * change what getDefaultValue returns.
     */
    public WheelItemDialog setItemList(List<String> itemList) {
        this.itemList = itemList;
        wheel_item.setWheelItemList(itemList);
        return this;
    }

    public String getItemValue() {
        return wheel_item.getCurrentItemText();
    }
    /**
     * Reads itemList directly at defaultSelectIndex, so the list must hold more than that many
     * items; with the default of 1 and a list of three, it returns the second item.
     */
    public String getDefaultValue(){
       return itemList.get(defaultSelectIndex);
    }
    private void init(Context context) {
        this.context = context;

        confirmView = View.inflate(context, R.layout.dialog_select_item, null);
        tv_cancel = (TextView) confirmView.findViewById(R.id.tv_cancel);
        tv_confirm = (TextView) confirmView.findViewById(R.id.tv_confirm);

        wheel_item = (WheelView) confirmView.findViewById(R.id.wheel_view);
        wheel_item.setOffset(1);
        wheel_item.setWheelItemList(itemList);

        setPositive(null);
        setNagetive(null);
    }

    @Override
    public void show() {
        // Runs once per instance; calls to setCancel or setDefaultSelectIndex made after the first
        // show change neither the window nor the initial wheel position.
        if (!isInit) {
            setContentView(confirmView);
            setCanceledOnTouchOutside(isCancel);

            if (getWindow() != null) {
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.width = DeviceUtils.getScreenWidth(context);
                lp.height = DeviceUtils.getScreenWidth(context) * 5 / 6;
                getWindow().setAttributes(lp);
                getWindow().setGravity(Gravity.BOTTOM);
                getWindow().setWindowAnimations(R.style.dialogWindowAnim);
            }
            // The wheel position is set 800 ms later on the content view rather than immediately,
            // and only on the first show.
            confirmView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    wheel_item.setCurrentItem(defaultSelectIndex);
                }
            }, 800
            );
            isInit = true;
        }
        super.show();
    }


    /**
     * Both button setters wrap an optional listener and dismiss after it runs; init installs them
     * with null so the buttons dismiss even if never configured.
     */
    public WheelItemDialog setNagetive(final View.OnClickListener listener) {
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (null != listener) {
                    listener.onClick(view);
                }
                dismiss();
            }
        });
        return this;
    }

    public WheelItemDialog setPositive(final View.OnClickListener listener) {
        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (null != listener) {
                    listener.onClick(view);
                }
                dismiss();
            }
        });
        return this;
    }

    public WheelItemDialog setCancel(boolean cancel) {
        this.isCancel = cancel;
        return this;
    }
}

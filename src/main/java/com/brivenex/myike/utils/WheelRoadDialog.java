/*
 * Bottom-sheet dialog with a single wheel listing roads from AddressModel for a parent code,
 * tracking the code of the chosen road. Nothing is loaded by show(). setPCode fills roadList and
 * the wheel through an Rx chain bound to the hosting RxAppCompatActivity, and sets code to the
 * first road. Turning the wheel then maps the selected index back into roadList to update code,
 * and the buttons run an optional listener before dismissing.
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
import com.brivenex.myike.component.RxUtils;
import com.brivenex.myike.component.SimpleSubscriber;
import com.brivenex.myike.modules.user.domain.City;
import com.brivenex.myike.modules.user.model.AddressModel;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

public class WheelRoadDialog extends Dialog {

    private View confirmView;
    private Context context;
    private AddressModel model;

    public TextView tv_cancel, tv_confirm;
    public WheelView wheel_item;

    private boolean isCancel = true;
    /**
     * Road entries in the same order as the wheel's names, so a wheel index maps to a City and its
     * code.
     */
    private List<City> roadList = new ArrayList<>();

    /**
     * Code of the first road after a load, or of the selected road; 0 when the index falls past
     * the end of the list.
     */
    private int code = 0;

    private boolean isInit = false;

    public WheelRoadDialog(Context context) {
        super(context);
        init(context);
    }

    public WheelRoadDialog(Context context, int theme) {
        super(context, theme);
        init(context);
    }

    protected WheelRoadDialog(Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        init(context);
    }

    public int getCode() {
        return code;
    }

    /**
     * Returns an empty string if reading the wheel throws, unlike getItemValue, which lets the
     * exception through.
     */
    public String getRoad() {
        try {
            return wheel_item.getCurrentItemText();
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Must be called for the wheel to have any items; it does nothing unless the context passed at
     * construction is an RxAppCompatActivity.
     */
    public void setPCode(int pCode) {
        if (context instanceof RxAppCompatActivity) {
            RxAppCompatActivity activity = (RxAppCompatActivity) context;
            Observable.defer(() -> {
                // A nonzero code replaces the cached roads. A 0 code only fills the list when it
                // is empty, so a zero-code call after a real load keeps those roads.
                if (pCode != 0) {
                    if (!roadList.isEmpty()) {
                        roadList.clear();
                    }
                    roadList.addAll(model.getRoadList(pCode));
                } else {
                    if (roadList.isEmpty()) {
                        roadList.addAll(model.getRoadList(pCode));
                    }
                }
                // defer makes the model query run on subscription, under RxUtils.rxSchedulerHelper
                // scheduling, and bindToLifecycle ties it to the activity.
                return Observable.from(roadList);
            }).map(city -> city.name)
                    .toList()
                    .compose(RxUtils.rxSchedulerHelper())
                    .compose(activity.bindToLifecycle())
                    .subscribe(new SimpleSubscriber<List<String>>() {
                        @Override
                        public void onNext(List<String> list) {
                            wheel_item.setWheelItemList(list);
                            if (roadList != null && !roadList.isEmpty()) {
                                // The first road becomes the current code as soon as the names
                                // reach the wheel.
                                code = roadList.get(0).code;
                            }
                        }
                    });
        }
    }

    public String getItemValue() {
        return wheel_item.getCurrentItemText();
    }

    private void init(Context context) {
        this.context = context;
        model = AddressModel.getInstance().init();

        confirmView = View.inflate(context, R.layout.dialog_select_item, null);
        tv_cancel = (TextView) confirmView.findViewById(R.id.tv_cancel);
        tv_confirm = (TextView) confirmView.findViewById(R.id.tv_confirm);

        wheel_item = (WheelView) confirmView.findViewById(R.id.wheel_view);
        wheel_item.setOffset(1);

        wheel_item.setOnWheelViewListener(new WheelView.OnWheelViewListener() {
            @Override
            public void onSelected(int selectedIndex, String item) {
                // The index is read one-based: index 1 is roadList element 0. With 5 roads, index
                // 2 gives element 1, and index 6 resets code to 0.
                if (roadList.size() < selectedIndex) {
                    code = 0;
                    return;
                }
                code = roadList.get(selectedIndex - 1).code;
            }
        });
        setPositive(null);
        setNagetive(null);
    }

    @Override
    public void show() {
        // Only window setup happens here, once per instance; setCancel has an effect only if
        // called before the first show.
        if (!isInit) {
            setContentView(confirmView);
            setCanceledOnTouchOutside(isCancel);

            if (getWindow() != null) {
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                // Same sizing as the other wheel dialogs: full screen width, with height set to
                // width * 5 / 6, so a 720-pixel width gives 600.
                lp.width = DeviceUtils.getScreenWidth(context);
                lp.height = DeviceUtils.getScreenWidth(context) * 5 / 6;
                getWindow().setAttributes(lp);
                getWindow().setGravity(Gravity.BOTTOM);
                getWindow().setWindowAnimations(R.style.dialogWindowAnim);
            }
            isInit = true;
        }
        super.show();
    }


    public WheelRoadDialog setNagetive(final View.OnClickListener listener) {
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

    /**
     * The listener runs before dismiss, so it can still read getCode or getRoad.
     */
    public WheelRoadDialog setPositive(final View.OnClickListener listener) {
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

    public WheelRoadDialog setCancel(boolean cancel) {
        this.isCancel = cancel;
        return this;
    }
}

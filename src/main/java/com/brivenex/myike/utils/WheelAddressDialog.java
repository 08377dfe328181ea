/*
 * Bottom-sheet dialog with three linked wheels for choosing a province, city and district from
 * AddressModel, tracking the numeric code of the latest choice. Construction inflates the layout
 * and wires the selection listeners. The first show() sizes the window and, half a second later,
 * loads all three lists. Choosing a province reloads the city wheel, and choosing a city reloads
 * the district wheel. Each load runs through an Rx chain bound to the hosting RxAppCompatActivity.
 * Loading and selection share the code field, and the activity is kept in context only while the
 * dialog is attached to a window.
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

public class WheelAddressDialog extends Dialog {

    private View confirmView;
    private Context context;
    /**
     * Shared AddressModel instance, initialized in init and queried by the list loaders and the
     * code lookups.
     */
    private AddressModel model;

    public TextView tv_cancel, tv_confirm;
    public WheelView select_address_province_wheel, select_address_wheel_city_wheel, select_address_wheel_district_wheel;

    private boolean isCancel = true;
    /**
     * Backing entries for the three wheels, kept in the same order as the names shown so a wheel
     * index can be mapped back to a City and its code; the province list is filled once and then
     * reused.
     */
    private List<City> provincesList = new ArrayList<>(), citiesList = new ArrayList<>(), districtsList = new ArrayList<>();
    /**
     * Code of the most recent selection or list load at any level; 0 when a selection index falls
     * past the end of its list.
     */
    private int code = 0;
    /**
     * Set after the first show() so the window setup and the delayed initial load run once per
     * dialog instance.
     */
    private boolean isInit = false;

    public WheelAddressDialog(Context context) {
        super(context);
        init(context);
    }

    public WheelAddressDialog(Context context, int theme) {
        super(context, theme);
        init(context);
    }

    protected WheelAddressDialog(Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        init(context);
    }

    public AddressModel getModel() {
        return model;
    }

    public String getDistrictByCode(int districtCode) {
        return model.queryAddressByCode(districtCode);
    }

    public String getStreet(int streetCode) {
        return model.queryStreetByCode(streetCode);
    }

    /**
     * Called by every constructor; binds the views, sets an offset of 1 on each wheel, and
     * installs default buttons that only dismiss.
     */
    private void init(Context context) {
        this.context = context;
        model = AddressModel.getInstance().init();

        confirmView = View.inflate(context, R.layout.dialog_select_address, null);
        tv_cancel = (TextView) confirmView.findViewById(R.id.tv_cancel);
        tv_confirm = (TextView) confirmView.findViewById(R.id.tv_confirm);

        select_address_province_wheel = (WheelView) confirmView.findViewById(R.id.select_address_province_wheel);
        select_address_province_wheel.setOffset(1);
        select_address_wheel_city_wheel = (WheelView) confirmView.findViewById(R.id.select_address_city_wheel);
        select_address_wheel_city_wheel.setOffset(1);
        select_address_wheel_district_wheel = (WheelView) confirmView.findViewById(R.id.select_address_district_wheel);
        select_address_wheel_district_wheel.setOffset(1);

        setPositive(null);
        setNagetive(null);

        select_address_province_wheel.setOnWheelViewListener(new WheelView.OnWheelViewListener() {
            @Override
            public void onSelected(int selectedIndex, String item) {
                // The wheel index is read one-based: index 1 maps to provincesList element 0. With
                // 34 provinces, index 3 gives element 2, while index 35 is past the end and resets
                // code to 0 without reloading the cities.
                if (provincesList.size() < selectedIndex) {
                    code = 0;
                    return;
                }
                int pCode = provincesList.get(selectedIndex - 1).code;
                code = pCode;
                // Only the city wheel is reloaded here; the district wheel keeps its entries until
                // a city is selected.
                setCityList(pCode);
            }
        });

        select_address_wheel_city_wheel.setOnWheelViewListener(new WheelView.OnWheelViewListener() {
            @Override
            public void onSelected(int selectedIndex, String item) {
                if (citiesList.size() < selectedIndex) {
                    code = 0;
                    return;
                }
                int cCode = citiesList.get(selectedIndex - 1).code;
                code = cCode;
                // Same one-based mapping as the province wheel; a valid city reloads the districts
                // under it.
                setDistrictList(cCode);
            }
        });

        select_address_wheel_district_wheel.setOnWheelViewListener(new WheelView.OnWheelViewListener() {
            @Override
            public void onSelected(int selectedIndex, String item) {
                if (districtsList.size() < selectedIndex) {
                    code = 0;
                    return;
                }
                // A district selection only records its code; it is the last level, so nothing is
                // reloaded.
                code = districtsList.get(selectedIndex - 1).code;
            }
        });
    }

    public int getCode() {
        return code;
    }

    /**
     * Joins the current text of the three wheels with tabs, so A, B and C become A, tab, B, tab,
     * C. Each read is wrapped separately, so a wheel that throws is left out while the others are
     * still appended.
     */
    public String getAddress() {
        StringBuilder address = new StringBuilder();
        try {
            address.append(select_address_province_wheel.getCurrentItemText()).append("\t");
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            address.append(select_address_wheel_city_wheel.getCurrentItemText()).append("\t");
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            address.append(select_address_wheel_district_wheel.getCurrentItemText());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return address.toString();
    }

    @Override
    public void show() {
        // Setup runs on the first show only, so setCancel must be called before then to affect
        // touch-outside cancelling.
        if (!isInit) {
            setContentView(confirmView);
            setCanceledOnTouchOutside(isCancel);

            if (getWindow() != null) {
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.width = DeviceUtils.getScreenWidth(context);
                // Height is five sixths of the screen width using integer math; a 1080-pixel width
                // gives 1080 * 5 / 6 = 900.
                lp.height = DeviceUtils.getScreenWidth(context) * 5 / 6;
                getWindow().setAttributes(lp);
                getWindow().setGravity(Gravity.BOTTOM);
                getWindow().setWindowAnimations(R.style.dialogWindowAnim);

                // Lists are loaded after a 500 ms delay on the content view. Passing 0 makes the
                // city and district loaders fill only when their lists are still empty. Each
                // loader's onNext overwrites code with its first entry, so code ends up with the
                // entry of whichever list was delivered last.
                confirmView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        setProvinceList();
                        setCityList(0);
                        setDistrictList(0);
                    }
                }, 500);
            }
            isInit = true;
        }
        super.show();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Shown again after a dismiss: the list loaders need the activity back.
        context = confirmView.getContext();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // While context is null, the instanceof checks in the loaders fail and they do nothing
        // until the dialog is attached again.
        context = null;
    }

    /**
     * Loads province names into the first wheel; does nothing unless context is an
     * RxAppCompatActivity.
     */
    public void setProvinceList() {
        if (context instanceof RxAppCompatActivity) {
            RxAppCompatActivity activity = (RxAppCompatActivity) context;
            // defer makes the list filling run on subscription, inside the scheduling set by
            // RxUtils.rxSchedulerHelper, instead of at call time; bindToLifecycle ties the
            // subscription to the activity.
            Observable.defer(() -> {
                if (provincesList.isEmpty()) {
                    provincesList.addAll(model.getProvinceList());
                }
                return Observable.from(provincesList);
            }).map(city -> city.name)
                    .toList()
                    .compose(RxUtils.rxSchedulerHelper())
                    .compose(activity.bindToLifecycle())
                    .subscribe(new SimpleSubscriber<List<String>>() {
                        @Override
                        public void onNext(List<String> list) {
                            select_address_province_wheel.setWheelItemList(list);
                            if (provincesList != null && !provincesList.isEmpty()) {
                                // Takes the first province's code as the current code once the
                                // names are on the wheel.
                                code = provincesList.get(0).code;
                            }
                        }
                    });
        }
    }

    public void setCityList(int pCode) {
        if (context instanceof RxAppCompatActivity) {
            RxAppCompatActivity activity = (RxAppCompatActivity) context;
            Observable.defer(() -> {
                // A nonzero parent code replaces the cached cities. A 0 code only fills the list
                // when it is empty, so a later zero-code call keeps the cities already loaded for
                // a province.
                if (pCode != 0) {
                    if (!citiesList.isEmpty()) {
                        citiesList.clear();
                    }
                    citiesList.addAll(model.getCityList(pCode));
                } else {
                    if (citiesList.isEmpty()) {
                        citiesList.addAll(model.getCityList(pCode));
                    }
                }
                return Observable.from(citiesList);
            }).map(city -> city.name)
                    .toList()
                    .compose(RxUtils.rxSchedulerHelper())
                    .compose(activity.bindToLifecycle())
                    .subscribe(new SimpleSubscriber<List<String>>() {
                        @Override
                        public void onNext(List<String> list) {
                            select_address_wheel_city_wheel.setWheelItemList(list);
                            if (citiesList != null && !citiesList.isEmpty()) {
                                code = citiesList.get(0).code;
                            }
                        }
                    });
        }
    }

    /**
     * Mirrors setCityList for the district wheel, keyed by a city code and mapping each entry to
     * its name.
     */
    public void setDistrictList(int cCode) {
        if (context instanceof RxAppCompatActivity) {
            RxAppCompatActivity activity = (RxAppCompatActivity) context;
            Observable.defer(() -> {
                if (cCode != 0) {
                    if (!districtsList.isEmpty()) {
                        districtsList.clear();
                    }
                    districtsList.addAll(model.getDistrictList(cCode));
                } else {
                    if (districtsList.isEmpty()) {
                        districtsList.addAll(model.getDistrictList(cCode));
                    }
                }
                return Observable.from(districtsList);
            }).map(district -> district.name)
                    .toList()
                    .compose(RxUtils.rxSchedulerHelper())
                    .compose(activity.bindToLifecycle())
                    .subscribe(new SimpleSubscriber<List<String>>() {
                        @Override
                        public void onNext(List<String> list) {
                            select_address_wheel_district_wheel.setWheelItemList(list);
                            if (districtsList != null && !districtsList.isEmpty()) {
                                code = districtsList.get(0).code;
                            }
                        }
                    });
        }
    }

    /**
     * Wraps the given listener, which may be null, so the cancel button always dismisses after it
     * runs; a later call replaces the previous click listener.
     */
    public WheelAddressDialog setNagetive(final View.OnClickListener listener) {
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
     * Same as setNagetive for the confirm button; the listener runs before dismiss, so it can
     * still read getCode or getAddress.
     */
    public WheelAddressDialog setPositive(final View.OnClickListener listener) {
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

    /**
     * Takes effect only if called before the first show().
     */
    public WheelAddressDialog setCancel(boolean cancel) {
        this.isCancel = cancel;
        return this;
    }
}

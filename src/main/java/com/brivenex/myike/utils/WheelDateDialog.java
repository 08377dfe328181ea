/*
 * Bottom-aligned dialog with three wheels; the chosen year, month and day are held in fields. Each
 * wheel listener parses its item back into a field, and a change of year or month rebuilds the day
 * wheel to fit. show lays out the window once and scrolls the wheels to the held date. The confirm
 * button runs the caller's listener, which can read getSelectDateString, and then dismisses the
 * dialog.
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
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * Year / month / day wheels; the date starts at today and reads as "yyyy-MM-dd".
 */
public class WheelDateDialog extends Dialog {

    private View confirmView;
    private Context context;

    public TextView tv_cancel, tv_confirm;
    public WheelView wheel_year, wheel_month, wheel_day;

    private final int firstYear;
    private int year, month, day;
    /**
     * Guards the one-time window setup and scroll in show, so showing the dialog again leaves the
     * wheels where the user left them.
     */
    private boolean isInit = false;

    public WheelDateDialog(Context context, int theme) {
        super(context, theme);
        this.context = context;
        Calendar today = Calendar.getInstance();
        year = today.get(Calendar.YEAR);
        // Calendar.MONTH counts from 0, so 1 is added here and subtracted again wherever a
        // Calendar or a wheel index is built.
        month = today.get(Calendar.MONTH) + 1;
        day = today.get(Calendar.DAY_OF_MONTH);
        // The year wheel runs from 100 years back to 10 years ahead, 111 entries, so the current
        // year sits at index 100.
        firstYear = year - 100;

        confirmView = View.inflate(context, R.layout.dialog_select_date, null);
        tv_cancel = (TextView) confirmView.findViewById(R.id.tv_cancel);
        tv_confirm = (TextView) confirmView.findViewById(R.id.tv_confirm);
        wheel_year = (WheelView) confirmView.findViewById(R.id.select_date_year_wheel);
        wheel_month = (WheelView) confirmView.findViewById(R.id.select_date_month_wheel);
        wheel_day = (WheelView) confirmView.findViewById(R.id.select_date_day_wheel);
        wheel_year.setOffset(1);
        wheel_month.setOffset(1);
        wheel_day.setOffset(1);
        wheel_year.setWheelItemList(numbers(firstYear, year + 10, "%d"));
        wheel_month.setWheelItemList(numbers(1, 12, "%02d"));
        // The first day list fits the current month; updateDays replaces it when the year or month
        // changes.
        wheel_day.setWheelItemList(numbers(1, daysOfMonth(), "%02d"));

        wheel_year.setOnWheelViewListener(new WheelView.OnWheelViewListener() {
            @Override
            public void onSelected(int selectedIndex, String item) {
                year = Integer.parseInt(item);
                updateDays();
            }
        });
        wheel_month.setOnWheelViewListener(new WheelView.OnWheelViewListener() {
            @Override
            public void onSelected(int selectedIndex, String item) {
                // Items were built with Locale.US, so parseInt reads "09" back as 9.
                month = Integer.parseInt(item);
                updateDays();
            }
        });
        wheel_day.setOnWheelViewListener(new WheelView.OnWheelViewListener() {
            @Override
            public void onSelected(int selectedIndex, String item) {
                day = Integer.parseInt(item);
            }
        });

        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        // Gives the confirm button a dismiss-only handler until a caller supplies a listener; each
        // call replaces the previous handler.
        setPositive(null);
    }

    public String getSelectDateString() {
        // Locale.US keeps the digits ASCII; month 3 and day 7 print as "03" and "07".
        return String.format(Locale.US, "%04d-%02d-%02d", year, month, day);
    }

    public WheelDateDialog setPositive(final View.OnClickListener listener) {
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

    @Override
    public void show() {
        if (!isInit) {
            setContentView(confirmView);
            setCanceledOnTouchOutside(true);

            if (getWindow() != null) {
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.width = DeviceUtils.getScreenWidth(context);
                // Height follows the screen width, not its height: a screen 1080 pixels wide gives
                // 900.
                lp.height = DeviceUtils.getScreenWidth(context) * 5 / 6;
                getWindow().setAttributes(lp);
                getWindow().setGravity(Gravity.BOTTOM);
                getWindow().setWindowAnimations(R.style.dialogWindowAnim);
            }
            // The wheels scroll to the date once they are laid out.
            confirmView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // The indexes mirror the lists: the year 100 years back is index 0, month m is
                    // index m - 1, and day d is index d - 1.
                    wheel_year.setCurrentItem(year - firstYear);
                    wheel_month.setCurrentItem(month - 1);
                    wheel_day.setCurrentItem(day - 1);
                }
            }, 800);
            isInit = true;
        }
        super.show();
    }

    /**
     * Fits the day wheel to the chosen month, keeping the day where the month allows.
     */
    private void updateDays() {
        int days = daysOfMonth();
        // Clamped before the list changes, so the index below stays in range: day 31 moved into a
        // 30-day month becomes 30, index 29.
        day = Math.min(day, days);
        wheel_day.setWheelItemList(numbers(1, days, "%02d"));
        wheel_day.setCurrentItem(day - 1);
    }

    private int daysOfMonth() {
        Calendar calendar = Calendar.getInstance();
        // clear resets every field, so the time of day and the rest of the current date cannot
        // shift the result. Day 1 is valid in every month, so set never rolls into the next month.
        calendar.clear();
        calendar.set(year, month - 1, 1);
        return calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    private static List<String> numbers(int from, int to, String format) {
        List<String> list = new ArrayList<>();
        // Both ends are included: numbers(1, 12, "%02d") gives "01" through "12".
        for (int i = from; i <= to; i++) {
            list.add(String.format(Locale.US, format, i));
        }
        return list;
    }
}

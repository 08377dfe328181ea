package com.bestpay.app;

import android.app.Activity;
import android.content.Intent;

/**
 * Stand-in for the Bestpay (翼支付) SDK: pay(...) starts PayStandInActivity for request code
 * 1000 on the activity, which answers as the SDK does, in onActivityResult(1000, resultCode,
 * data with "result").
 */
public class PaymentTask {
    private static final int REQUEST_CODE = 1000;
    private final Activity activity;

    public PaymentTask(Activity activity) {
        this.activity = activity;
    }

    public void pay(String orderInfo) {
        activity.startActivityForResult(new Intent(activity, PayStandInActivity.class).putExtra("order", orderInfo), REQUEST_CODE);
    }
}

package com.bestpay.app;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * Stand-in for the Bestpay payment screen. No Bestpay service is reachable here, so it answers
 * at once RESULT_CANCELED (unpaid) with a "result" text and closes.
 */
public class PayStandInActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED, new Intent().putExtra("result", "翼支付不可用,未支付"));
        finish();
    }
}

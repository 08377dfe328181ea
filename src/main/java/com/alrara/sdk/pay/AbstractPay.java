package com.alrara.sdk.pay;

import android.app.Activity;

/**
 * Base of the payment channels: the activity a payment runs in.
 */
public abstract class AbstractPay {

    protected Activity activity;

    public void init(Activity activity) {
        this.activity = activity;
    }

    /**
     * Called when a channel has its answer. No channel here shows a progress dialog of its own
     * (Alipay's payV2 shows its own loading), so there is nothing to hide.
     */
    protected void hideProgress() {
    }
}

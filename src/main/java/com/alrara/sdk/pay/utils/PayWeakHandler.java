package com.alrara.sdk.pay.utils;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * Delivers messages sent from a payment thread to the callback on the main thread. The callback
 * is held strongly: the payment objects live only in local variables while the thread runs.
 */
public class PayWeakHandler {

    private final Handler handler;

    public PayWeakHandler(Handler.Callback callback) {
        handler = new Handler(Looper.getMainLooper(), callback);
    }

    public boolean sendMessage(Message message) {
        return handler.sendMessage(message);
    }
}

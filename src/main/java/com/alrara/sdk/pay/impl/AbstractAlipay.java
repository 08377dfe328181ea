/*
 * Runs an Alipay payment off the main thread and hands the result back through a handler.
 * doFastRealPay(Map) takes the order string stored under "orderInfo". A worker thread calls
 * PayTask.payV2 and posts the returned map as message 1. handleRealMessage wraps that map in a
 * CenterAliPayResult and passes it to the subclass's callClientSuccess. Message 2 only hides the
 * progress indicator.
 */
package com.alrara.sdk.pay.impl;

import android.os.Handler;
import android.os.Message;

import com.alipay.sdk.app.PayTask;
import com.alrara.sdk.pay.AbstractPay;
import com.alrara.sdk.pay.utils.PayWeakHandler;

import java.util.Map;

abstract class AbstractAlipay extends AbstractPay {

    private PayWeakHandler handlerNew = new PayWeakHandler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            handleRealMessage(msg);
            return false;
        }
    });

    protected void handleRealMessage(Message msg) {
        switch (msg.what) {
            case 1:
                // msg.obj is the map that payV2 returned; the cast to Map<String, String> is
                // unchecked.
                CenterAliPayResult resultNew = new CenterAliPayResult((Map<String, String>) msg.obj);
                callClientSuccess(resultNew);
                break;
            case 2:
                hideProgress();
                break;
            default:
                break;
        }
    }

    private void doFastRealPay(final String payInfo) {
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                // 构造PayTask 对象
                try {
                    PayTask alipay = new PayTask(activity);
                    // 调用支付接口，获取支付结果
                    Map<String, String> result = alipay.payV2(payInfo, true);

                    Message msg = new Message();
                    msg.what = 1;
                    msg.obj = result;
                    handlerNew.sendMessage(msg);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    public void doFastRealPay(Map<String, String> param) {
        // A missing "orderInfo" key passes null on as the order string.
        doFastRealPay(param.get("orderInfo"));
    }

    public abstract void callClientSuccess(CenterAliPayResult result);
}

/*
 * Sends a WeChat Pay request through the WeChat SDK. init creates the IWXAPI and registers the app
 * id when WeChat is installed. doFastPay then builds a PayReq from the parameter map on a worker
 * thread, sends it, and posts the send result as message 3. On that message, handleRealMessage
 * hides the progress indicator and passes the result to callClientSuccess. APP_ID is static, so
 * every instance shares the last value set through setKeyAndID.
 */
package com.alrara.sdk.pay.impl;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.alrara.sdk.pay.AbstractPay;
import com.alrara.sdk.pay.utils.PayWeakHandler;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.util.Map;

class AbstractWeiXinPay extends AbstractPay {

    private static String APP_ID = "";

    public IWXAPI msgApi;

    private PayWeakHandler handler = new PayWeakHandler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            handleRealMessage(msg);
            return false;
        }
    });

    public void setKeyAndID(String appid) {
        APP_ID = appid;
    }


    public void registerApp() {
        msgApi.registerApp(APP_ID);
    }

    @Override
    public void init(Activity activity) {
        super.init(activity);
        // The second argument is null, so no app id is given here; registration happens separately
        // through registerApp.
        msgApi = WXAPIFactory.createWXAPI(activity, null);
        if (msgApi.isWXAppInstalled()) {
            registerApp();
        } else {
            Log.e("init", "没有安装微信");
        }
    }

    /**
     * Hook for subclasses that receives the boolean sendReq returned; the base version does
     * nothing.
     */
    public void callClientSuccess(boolean flag) {

    }

    public void doFastPay(final Map<String, Object> parameters) {
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayReq payReq = genFastPayReq(parameters);
                boolean res = sendPayReq(payReq);
                Message msg = new Message();
                msg.what = 3;
                msg.obj = res;
                handler.sendMessage(msg);
            }
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    protected void handleRealMessage(Message msg) {
        if (msg.what == 3) {
            boolean res = (Boolean) msg.obj;
            hideProgress();
            callClientSuccess(res);
        }
    }

    private PayReq genFastPayReq(Map<String, Object> parameters) {
        PayReq req = new PayReq();

        // All seven keys must be present: a missing one makes toString throw on the worker thread,
        // and then no message is posted.
        req.appId = parameters.get("appId").toString();
        req.partnerId = parameters.get("partnerId").toString();
        req.prepayId = parameters.get("prepayId").toString();
        req.packageValue = parameters.get("packageValue").toString();
        req.nonceStr = parameters.get("nonceStr").toString();
        req.timeStamp = parameters.get("timeStamp").toString();
        req.sign = parameters.get("sign").toString();

        return req;
    }

    private boolean sendPayReq(PayReq req) {
        // Registers again before sending, so an id set through setKeyAndID after init is the one
        // used.
        msgApi.registerApp(APP_ID);
        return msgApi.sendReq(req);
    }
}

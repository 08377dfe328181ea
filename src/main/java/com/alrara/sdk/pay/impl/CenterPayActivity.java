/*
 * Shows a translucent, untitled screen that carries out one payment and returns its result to the
 * activity that started it. onCreate reads the channel and the extra map from the intent, and if
 * either is missing the screen ends at once with code 4000. doPay then either starts WeChat Pay or
 * runs Alipay. Each ending goes through returnBack, which stores the CenterPayResult under
 * CenterPayType.RESULT_KEY, sets RESULT_CODE and finishes. For WeChat the screen waits, and the
 * first onResume after the request is sent ends it with code 6001.
 */
package com.alrara.sdk.pay.impl;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;

import java.util.HashMap;
import java.util.Map;

public class CenterPayActivity extends Activity implements IWXAPIEventHandler {

    private CenterChannel channel;
    private SerializableMap extra;
    private CenterPayResult result = new CenterPayResult();
    /**
     * Becomes true once the WeChat request has been handed over; onResume checks it to close the
     * screen when the user comes back.
     */
    boolean isSuccessOpen = false;


    private static View get_root_view(Activity context) {
        return ((ViewGroup) context.findViewById(android.R.id.content)).getChildAt(0);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The window feature and theme are set before super.onCreate, while no content has been
        // added yet.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setTheme(android.R.style.Theme_Translucent_NoTitleBar);
        super.onCreate(savedInstanceState);
        // Registered before any check, so CenterManager holds this activity even on the
        // early-return paths; returnBack clears it again.
        CenterManager.getInstance().setActivity(this);
        if (getIntent() != null && getIntent().getExtras() != null) {
            Intent intent = getIntent();
            channel = intent.getParcelableExtra("channel");
            if (channel == null) {
                result.setCode("4000");
                result.setMessage("参数传入错误");
                Log.e("centerPay", "channel 参数传入错误");
                returnBack();
                return;
            }
            if (intent.hasExtra("extra"))
                extra = (SerializableMap) intent.getExtras().getSerializable("extra");
            if (extra == null || extra.getMap() == null) {
                result.setCode("4000");
                result.setMessage("参数传入错误");
                Log.e("centerPay", "extra 参数传入错误");
                returnBack();
                return;
            }
            doPay(channel, extra.getMap());
        } else {
            result.setCode("4000");
            result.setMessage("参数传入错误");
            Log.e("centerPay", "getIntent 参数传入错误");
            returnBack();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (isSuccessOpen) {
            // onResume also runs right after onCreate, while the flag is still false; it turns
            // true only when the send result reaches callClientSuccess.
            result.setCode("6001");
            result.setMessage("取消微信支付!");
            returnBack();
        }
    }

    /**
     * 描述: 处理支付类型
     *
     * @param channel channel
     * @param map     extra
     */
    @SuppressWarnings("all")
    public void doPay(final CenterChannel channel, Map<String, String> map) {
        if (channel.payType == CenterPayType.WEIXINPAY) {
            AbstractWeiXinPay weiXinPay = new AbstractWeiXinPay() {
                @Override
                public void callClientSuccess(boolean flag) {
                    Log.e("com/alrara/sdk/pay", "调起微信支付成功" + flag);
                    // Set for any send result, including false, so even a failed sendReq ends with
                    // code 6001 on the next resume.
                    isSuccessOpen = true;
                }
            };
            weiXinPay.init(this);
            // init only logs when WeChat is missing; this check ends the payment with code 5000.
            if (!weiXinPay.msgApi.isWXAppInstalled()) {
                result.setCode("5000");
                result.setMessage("没有安装微信客户端,请先安装!");
                returnBack();
                return;
            }
            weiXinPay.setKeyAndID(CenterPayParameters.wxAppId);
            boolean isOpen = weiXinPay.msgApi.openWXApp();
            if (!isOpen) {
                result.setCode("5000");
                result.setMessage("打开微信客户端失败!");
                returnBack();
                return;
            }
            // Passes this activity's intent to the WeChat API with this activity as the handler;
            // onReq and onResp only log.
            weiXinPay.msgApi.handleIntent(getIntent(), this);
            Map<String, Object> mapS = new HashMap<String, Object>();
            mapS.putAll(map);
            weiXinPay.doFastPay(mapS);
        } else if (channel.payType == CenterPayType.ALIPAY) {
            AbstractAlipay alipay = new AbstractAlipay() {
                @Override
                public void callClientSuccess(CenterAliPayResult resultPay) {
                    String res = resultPay.getResult();
                    Log.i("CenterFastPay", "支付结果：" + res);
                    String resultStatus = resultPay.getResultStatus();
                    result.setMessage(resultStatus + ":" + resultPay.getMemo());
                    result.setResultInfo(res);
                    if (TextUtils.equals(resultStatus, "9000")) {
                        result.setMessage("支付成功！");
                        result.setCode("9000");
                    } else if (TextUtils.equals(resultStatus, "8000")) {
                        result.setCode("8000");
                    } else if (TextUtils.equals(resultStatus, "6001")) {
                        result.setCode("6001");
                    } else if (TextUtils.equals(resultStatus, "6002")) {
                        // Statuses other than 9000, 8000 and 6001 collapse into two codes: 6004
                        // becomes 8000, while 6002, 4000, 5000 and any unknown status become 4000.
                        // The message keeps "status:memo", except on 9000, where it is replaced.
                        result.setCode("4000");
                    } else if (TextUtils.equals(resultStatus, "4000")) {
                        result.setCode("4000");
                    } else if (TextUtils.equals(resultStatus, "5000")) {
                        result.setCode("4000");
                    } else if (TextUtils.equals(resultStatus, "6004")) {
                        result.setCode("8000");
                    } else {
                        result.setCode("4000");
                    }

                    returnBack();
                }
            };
            alipay.init(this);
            alipay.doFastRealPay(map);

        }
    }

    /**
     * 描述: 支付后返回调用
     *
     */
    private void returnBack() {
        // Returns the launching intent as the result data, so the caller also gets back the extras
        // it sent.
        Intent data = getIntent();
        data.putExtra(CenterPayType.RESULT_KEY, result);
        setResult(CenterPayType.RESULT_CODE, data);
        finish();
        // Cleared after finish so CenterManager stops holding this activity. onDestroy clears it
        // as well, but only while it still points to this instance.
        CenterManager.getInstance().setActivity(null);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (CenterManager.getInstance().getActivity() == this) CenterManager.getInstance().setActivity(null);
    }

    @Override
    public void onReq(BaseReq baseReq) {
        Log.i("CenterFastPay", "-----onReq---------");
    }

    @Override
    public void onResp(BaseResp baseResp) {
        Log.i("CenterFastPay", baseResp.errStr + "---" + baseResp.errCode);
    }
}

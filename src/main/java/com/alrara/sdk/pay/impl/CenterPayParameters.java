/*
 * Holds process-wide payment settings in static fields that are set through static setters.
 * CenterFastPay.checkPay requires APPKey before a payment starts, and CenterPayActivity hands
 * wxAppId to the WeChat API as its app id.
 */
package com.alrara.sdk.pay.impl;

/**
 * 描述: 支付参数
 */
public final class CenterPayParameters {

    /*appKey*/
    public static String APPKey = "test";

    /* 微信AppId*/
    public static String wxAppId = "";
    /* 微信商户号ID*/
    public static String wxMchId = "";
    /* 微信秘钥*/
    public static String wxApiKey = "";
    /* 阿里支付私钥*/
    public static String appPrivateKey = "";
    /* 阿里开卖号*/
    public static String aliSellerId = "";
    /* 支付宝公钥*/
    public static String aliPublicKey = "";

    public static void setAPPKey(String APPKey) {
        CenterPayParameters.APPKey = APPKey;
    }

    /**
     * CenterPayActivity reads this value when it starts a WeChat payment, so it must be set before
     * startPay; a later change only affects the next payment.
     */
    public static final void setWxAppId(String wxAppId) {
        CenterPayParameters.wxAppId = wxAppId;
    }

    public static final void setWxMchId(String wxMchId) {
        CenterPayParameters.wxMchId = wxMchId;
    }

    public static final void setWxApiKey(String wxApiKey) {
        CenterPayParameters.wxApiKey = wxApiKey;
    }

    public static final void setAppPrivateKey(String appPrivateKey) {
        CenterPayParameters.appPrivateKey = appPrivateKey;
    }

    public static final void setAliSellerId(String aliSellerId) {
        CenterPayParameters.aliSellerId = aliSellerId;
    }

    public static void setAliPublicKey(String aliPublicKey) {
        CenterPayParameters.aliPublicKey = aliPublicKey;
    }
}

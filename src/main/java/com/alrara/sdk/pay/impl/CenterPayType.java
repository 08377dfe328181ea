/*
 * Names the payment types by short string ids. It also holds the request code, result code and
 * result key shared by CenterFastPay and CenterPayActivity.
 */
package com.alrara.sdk.pay.impl;

/**
 * 描述: 支付类型
 */
public enum CenterPayType {

    /*支付宝支付*/
    ALIPAY("ali"),
    /*微信支付*/
    WEIXINPAY("wx"),
    /*银联支付*/
    UNIONPAY("unionpay");

    CenterPayType(String name) {
        this.name = name;
    }

    /* 支付ID*/
    public static final int REQUEST_CODE = 12345;
    public static final int RESULT_CODE = 12346;
    public static final String RESULT_KEY = "center_pay_result_key";
    /* 支付名字标识*/
    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Compares case-insensitively against the current names; any name that matches neither ALIPAY
     * nor WEIXINPAY yields UNIONPAY, and a null name throws.
     */
    public static CenterPayType getType(String name) {
        if (name.equalsIgnoreCase(ALIPAY.getName())) {
            return ALIPAY;
        } else if (name.equalsIgnoreCase(WEIXINPAY.getName())) {
            return WEIXINPAY;
        } else {
            return UNIONPAY;
        }
    }
}

/*
 * Wraps the map Alipay's payV2 returns, copying its three known keys into fields that the getters
 * read; a null map leaves all three fields null.
 */
package com.alrara.sdk.pay.impl;

import java.util.Map;

/**
 * Alipay's payV2 answer: resultStatus, result and memo.
 */
public class CenterAliPayResult {

    private String resultStatus;
    private String result;
    private String memo;

    /**
     * A key that is absent from the map also leaves its field null, because Map.get returns null
     * for it.
     */
    public CenterAliPayResult(Map<String, String> rawResult) {
        if (rawResult == null) {
            return;
        }
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
        memo = rawResult.get("memo");
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }

    public String getMemo() {
        return memo;
    }
}

package com.alrara.sdk.pay.utils;

/**
 * Checks for missing payment parameters.
 */
public class PayNullObject {

    /**
     * True when the value is null or empty.
     */
    public static boolean check(String value) {
        return value == null || value.isEmpty();
    }

    /**
     * The value, or "" for null.
     */
    public static String checkResult(String value) {
        return value == null ? "" : value;
    }
}

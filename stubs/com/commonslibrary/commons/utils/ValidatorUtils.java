package com.commonslibrary.commons.utils;

public class ValidatorUtils {

    /** A mainland mobile number: 11 digits starting with 1. */
    public static boolean isPhoneNumberSimple(String phoneNumber) {
        return phoneNumber != null && phoneNumber.matches("1\\d{10}");
    }
}

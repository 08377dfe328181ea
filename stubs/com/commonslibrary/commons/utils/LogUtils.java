package com.commonslibrary.commons.utils;

import android.util.Log;

public class LogUtils {
    private static final String TAG = "LogUtils";

    public static void i(String message) {
        Log.i(TAG, message);
    }
}

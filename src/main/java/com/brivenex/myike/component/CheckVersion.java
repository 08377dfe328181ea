/*
 * Two static checkVersion entry points taking a Context, one adding a boolean flag.
 */
package com.brivenex.myike.component;

import android.content.Context;

public class CheckVersion {

    public static void checkVersion(Context context) {
    }

    public static void checkVersion(Context context, boolean flag) {
    }
}

package com.alrara.sdk.pay.impl;

import android.app.Activity;

/**
 * Holds the open CenterPayActivity. It is set in onCreate, cleared in returnBack or when that
 * activity is destroyed, and null when no activity is open.
 */
public class CenterManager {

    private static CenterManager ourInstance = new CenterManager();
    private Activity activity = null;

    public static CenterManager getInstance() {
        return ourInstance;
    }

    private CenterManager() {
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public Activity getActivity() {
        return activity;
    }
}

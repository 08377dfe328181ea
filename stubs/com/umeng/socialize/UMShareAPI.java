package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * Stand-in for the Umeng share SDK: takes the result of the share started last and reports it
 * to that share's listener (RESULT_OK: shared, otherwise cancelled).
 */
public class UMShareAPI {
    static final int REQUEST_SHARE = 0x5348;
    private static final UMShareAPI INSTANCE = new UMShareAPI();
    private SHARE_MEDIA platform;
    private UMShareListener listener;

    public static UMShareAPI get(Context context) {
        return INSTANCE;
    }

    void waitFor(SHARE_MEDIA platform, UMShareListener listener) {
        this.platform = platform;
        this.listener = listener;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_SHARE || platform == null) return;
        UMShareListener shareListener = listener;
        SHARE_MEDIA sharedTo = platform;
        platform = null;
        listener = null;
        if (shareListener == null) return;
        if (resultCode == Activity.RESULT_OK) shareListener.onResult(sharedTo);
        else shareListener.onCancel(sharedTo);
    }
}

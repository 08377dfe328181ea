package com.umeng.socialize;

import android.app.Activity;
import android.content.Intent;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

/**
 * Stand-in for the Umeng share SDK. share() hands the title, text, link and picture URL to the
 * platform's app (an ACTION_SEND to its package, for result); the host activity passes the
 * result on through UMShareAPI.onActivityResult, which reports onResult or onCancel. When the
 * platform's app is not installed, the listener gets onError at once.
 */
public class ShareAction {
    private final Activity activity;
    private SHARE_MEDIA platform;
    private String text = "";
    private String title = "";
    private String targetUrl = "";
    private UMImage media;
    private UMShareListener callback;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction withText(String text) {
        this.text = text;
        return this;
    }

    public ShareAction withTitle(String title) {
        this.title = title;
        return this;
    }

    public ShareAction withTargetUrl(String targetUrl) {
        this.targetUrl = targetUrl;
        return this;
    }

    public ShareAction withMedia(UMImage media) {
        this.media = media;
        return this;
    }

    public ShareAction setCallback(UMShareListener callback) {
        this.callback = callback;
        return this;
    }

    public void share() {
        Intent send = new Intent(Intent.ACTION_SEND)
                .setPackage(platform.getPackageName())
                .setType("text/plain")
                .putExtra(Intent.EXTRA_SUBJECT, title)
                .putExtra(Intent.EXTRA_TEXT, text + "\n" + targetUrl + (media != null ? "\n" + media.getUrl() : ""));
        if (send.resolveActivity(activity.getPackageManager()) == null) {
            if (callback != null) callback.onError(platform, new Throwable("没有安装" + platform.getAppName() + "客户端"));
            return;
        }
        UMShareAPI.get(activity).waitFor(platform, callback);
        activity.startActivityForResult(send, UMShareAPI.REQUEST_SHARE);
    }
}

package com.brivenex.myike.view.webview;

import android.content.Context;
import android.webkit.WebView;

/**
 * The app's web view (a Tencent X5 web view once; the system WebView here).
 */
public class X5WebView extends WebView {

    public X5WebView(Context context) {
        super(context);
    }

    /**
     * Told of every URL the page navigates to.
     */
    public interface OverrideUrlLoadingListener {
        void onLoad(String url);
    }
}

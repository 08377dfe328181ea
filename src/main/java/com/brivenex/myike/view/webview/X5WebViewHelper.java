/*
 * Creates a web view with JavaScript and wide-viewport layout, fills the given container with it,
 * and reports every navigation to a listener. The listener may be set before or after set, since
 * the client reads the field each time. Navigations whose URL starts with HOST plus one of the app
 * prefixes are stopped, and others load normally. destory detaches and destroys the view, and a
 * second call does nothing.
 */
package com.brivenex.myike.view.webview;

import android.app.Activity;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.brivenex.myike.base.BaseApplication;

/**
 * Puts an X5WebView into a container. Every navigation goes to the listener; the app's own
 * pseudo-URLs (back, address, payments) stop there, other pages load in the view.
 */
public class X5WebViewHelper {

    /**
     * Matched as prefixes after BaseApplication.HOST, so any URL that continues one of them also
     * counts.
     */
    private static final String[] APP_URLS = {"backApp", "A", "alipayapp", "weixinapp", "yizhifuapp"};

    private X5WebView webView;
    private ViewGroup container;
    private X5WebView.OverrideUrlLoadingListener listener;

    public X5WebView set(Activity activity, ViewGroup container) {
        this.container = container;
        webView = new X5WebView(activity);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (listener != null) {
                    listener.onLoad(url);
                }
                // true stops the web view from loading the URL; false lets it load.
                return isAppUrl(url);
            }
        });
        container.addView(webView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        return webView;
    }

    public void setOnLoadingListener(X5WebView.OverrideUrlLoadingListener listener) {
        this.listener = listener;
    }

    public void destory() {
        if (webView != null) {
            container.removeView(webView);
            webView.destroy();
            webView = null;
        }
    }

    private static boolean isAppUrl(String url) {
        for (String name : APP_URLS) {
            if (url.startsWith(BaseApplication.HOST + name)) {
                return true;
            }
        }
        return false;
    }
}

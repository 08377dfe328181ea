/*
 * ButterKnife uses this to bind X5WebViewActivity: bind passes the activity and its view source to
 * X5WebViewActivity_ViewBinding and returns that as the Unbinder.
 */
package com.brivenex.myike.component;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class X5WebViewActivity_ViewBinder implements ViewBinder<X5WebViewActivity> {
    @Override
    public Unbinder bind(Finder finder, X5WebViewActivity target, Object source) {
        return new X5WebViewActivity_ViewBinding<>(target, finder, source);
    }
}

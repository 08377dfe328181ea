/*
 * Binds X5WebViewFragment's llGoodDetail to the FrameLayout with id ll_good_detail and fails if
 * that view is missing or of another type; unbind nulls the field and may run only once.
 */
package com.brivenex.myike.component;

import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.brivenex.myike.R;

public class X5WebViewFragment_ViewBinding<T extends X5WebViewFragment> implements Unbinder {
    protected T target;

    public X5WebViewFragment_ViewBinding(T target, Finder finder, Object source) {
        this.target = target;

        target.llGoodDetail = finder.findRequiredViewAsType(source, R.id.ll_good_detail, "field 'llGoodDetail'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.llGoodDetail = null;

        // Clearing target is what makes a second unbind throw.
        this.target = null;
    }
}

/*
 * Binds an X5WebViewActivity's title-bar views to its fields, routes back-button clicks to its
 * onClick, and undoes all of it in unbind. The constructor looks up each view through the Finder
 * as required and keeps the back button's view so unbind can detach the listener. unbind clears
 * the target at the end, so calling it a second time throws.
 */
package com.brivenex.myike.component;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.brivenex.myike.R;

public class X5WebViewActivity_ViewBinding<T extends X5WebViewActivity> implements Unbinder {
    protected T target;

    /**
     * Holds the back-button view only so that unbind can remove the click listener set on it.
     */
    private View view2131165372;

    public X5WebViewActivity_ViewBinding(final T target, Finder finder, Object source) {
        this.target = target;

        View view;
        view = finder.findRequiredView(source, R.id.iv_title_back, "field 'ivTitleBack' and method 'onClick'");
        target.ivTitleBack = finder.castView(view, R.id.iv_title_back, "field 'ivTitleBack'", ImageView.class);
        view2131165372 = view;
        // The debouncing listener forwards to onClick, which takes no arguments, so the clicked
        // view is dropped.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick();
            }
        });
        target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.havingLine = finder.findRequiredView(source, R.id.having_line, "field 'havingLine'");
        target.llWebViewTitle = finder.findRequiredViewAsType(source, R.id.ll_web_view_title, "field 'llWebViewTitle'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.ivTitleBack = null;
        target.tvTitle = null;
        target.havingLine = null;
        target.llWebViewTitle = null;

        // The listener is cleared on the stored view itself, since the field on the target has
        // already been set to null.
        view2131165372.setOnClickListener(null);
        view2131165372 = null;

        this.target = null;
    }
}

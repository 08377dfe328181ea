/*
 * Fills SocietyPrivilegeActivity's six view fields from source and sends back-arrow clicks to its
 * no-argument onClick(). Only the back arrow gets a listener, so it is the only view kept
 * privately for unbind() to detach. Every lookup is required, so a layout missing any of these ids
 * fails at bind time with the given description. unbind() nulls each field, removes the listener
 * and then clears target, so a second call throws.
 */
package com.brivenex.myike.modules.user.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.brivenex.myike.R;

public class SocietyPrivilegeActivity_ViewBinding<T extends SocietyPrivilegeActivity> implements Unbinder {
  protected T target;

  private View ivTitleBackClick;

  public SocietyPrivilegeActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    view = finder.findRequiredView(source, R.id.iv_title_back, "field 'ivTitleBack' and method 'onClick'");
    target.ivTitleBack = finder.castView(view, R.id.iv_title_back, "field 'ivTitleBack'", ImageView.class);
    ivTitleBackClick = view;
    // The clicked view is ignored because the target's onClick takes no argument.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // havingLine is bound as a plain View, so no cast type is checked for it.
    target.havingLine = finder.findRequiredView(source, R.id.having_line, "field 'havingLine'");
    target.emptyView = finder.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", TextView.class);
    target.rc_list = finder.findRequiredViewAsType(source, R.id.rc_list, "field 'rc_list'", RecyclerView.class);
    target.swipeLayout = finder.findRequiredViewAsType(source, R.id.swipe_layout, "field 'swipeLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivTitleBack = null;
    target.tvTitle = null;
    target.havingLine = null;
    target.emptyView = null;
    target.rc_list = null;
    target.swipeLayout = null;

    ivTitleBackClick.setOnClickListener(null);
    ivTitleBackClick = null;

    this.target = null;
  }
}

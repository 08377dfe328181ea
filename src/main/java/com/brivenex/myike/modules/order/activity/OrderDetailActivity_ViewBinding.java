/*
 * Looks up the OrderDetailActivity views by id in the source, assigns them to the activity's
 * fields, and attaches a debounced click listener to the back arrow that calls onClick. unbind
 * reverses this: it nulls the fields, removes the listener and drops the target. Because the
 * target is dropped, a second unbind throws IllegalStateException.
 */
package com.brivenex.myike.modules.order.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.brivenex.myike.R;

public class OrderDetailActivity_ViewBinding<T extends OrderDetailActivity> implements Unbinder {
  protected T target;

  /**
   * Keeps the back-arrow view so that unbind can remove its click listener.
   */
  private View view2131165372;

  public OrderDetailActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.rcList = finder.findRequiredViewAsType(source, R.id.rc_list, "field 'rcList'", RecyclerView.class);
    target.swipeLayout = finder.findRequiredViewAsType(source, R.id.swipe_layout, "field 'swipeLayout'", SwipeRefreshLayout.class);
    // The view is fetched as a plain View first because the same instance fills ivTitleBack and
    // receives the click listener.
    view = finder.findRequiredView(source, R.id.iv_title_back, "field 'ivTitleBack' and method 'onClick'");
    target.ivTitleBack = finder.castView(view, R.id.iv_title_back, "field 'ivTitleBack'", ImageView.class);
    view2131165372 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.havingLine = finder.findRequiredView(source, R.id.having_line, "field 'havingLine'");
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rcList = null;
    target.swipeLayout = null;
    target.ivTitleBack = null;
    target.tvTitle = null;
    target.havingLine = null;

    view2131165372.setOnClickListener(null);
    view2131165372 = null;

    this.target = null;
  }
}

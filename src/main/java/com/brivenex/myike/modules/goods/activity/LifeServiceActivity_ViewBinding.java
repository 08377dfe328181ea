/*
 * Fills LifeServiceActivity's view fields from the layout and sends taps on the back and right
 * title views to the activity's onClick through debounced listeners. Those two views are kept so
 * unbind can detach their listeners. unbind nulls every field and throws if it is called again.
 */
package com.brivenex.myike.modules.goods.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.brivenex.myike.R;

public class LifeServiceActivity_ViewBinding<T extends LifeServiceActivity> implements Unbinder {
  protected T target;

  private View backClickView;

  private View rightClickView;

  public LifeServiceActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredView fails with the given description if activity_life_service lacks the id.
    view = finder.findRequiredView(source, R.id.iv_title_back, "field 'ivTitleBack' and method 'onClick'");
    target.ivTitleBack = finder.castView(view, R.id.iv_title_back, "field 'ivTitleBack'", ImageView.class);
    backClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // Both clickable views call the same onClick, which switches on the view id.
    view = finder.findRequiredView(source, R.id.tv_title_right, "field 'tv_title_right' and method 'onClick'");
    target.tv_title_right = finder.castView(view, R.id.tv_title_right, "field 'tv_title_right'", TextView.class);
    rightClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // havingLine is a plain View, so it needs no cast.
    target.havingLine = finder.findRequiredView(source, R.id.having_line, "field 'havingLine'");
    target.emptyView = finder.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", TextView.class);
    target.rcList = finder.findRequiredViewAsType(source, R.id.rc_list, "field 'rcList'", RecyclerView.class);
    target.swipeLayout = finder.findRequiredViewAsType(source, R.id.swipe_layout, "field 'swipeLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivTitleBack = null;
    target.tvTitle = null;
    target.tv_title_right = null;
    target.havingLine = null;
    target.emptyView = null;
    target.rcList = null;
    target.swipeLayout = null;

    // Detaching the listeners releases the views' hold on the activity.
    backClickView.setOnClickListener(null);
    backClickView = null;

    rightClickView.setOnClickListener(null);
    rightClickView = null;

    this.target = null;
  }
}

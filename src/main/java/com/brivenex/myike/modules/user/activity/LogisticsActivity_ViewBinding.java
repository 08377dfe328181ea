/*
 * Butter Knife binding for LogisticsActivity: the constructor finds each required view by id,
 * fills the activity's fields and routes back-arrow clicks to onClick; unbind clears them once.
 */
package com.brivenex.myike.modules.user.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.brivenex.myike.R;

public class LogisticsActivity_ViewBinding<T extends LogisticsActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can remove the click listener set on the back arrow.
   */
  private View view2131165372;

  public LogisticsActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // Throws if the id is missing from the layout; the description string names the field and
    // method in that error.
    view = finder.findRequiredView(source, R.id.iv_title_back, "field 'ivTitleBack' and method 'onClick'");
    target.ivTitleBack = finder.castView(view, R.id.iv_title_back, "field 'ivTitleBack'", ImageView.class);
    view2131165372 = view;
    // Rapid repeat clicks are dropped, so one burst calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // Bound as a plain View, so no cast is needed.
    target.havingLine = finder.findRequiredView(source, R.id.having_line, "field 'havingLine'");
    target.rcLogistics = finder.findRequiredViewAsType(source, R.id.rc_logistics, "field 'rcLogistics'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivTitleBack = null;
    target.tvTitle = null;
    target.havingLine = null;
    target.rcLogistics = null;

    view2131165372.setOnClickListener(null);
    view2131165372 = null;

    this.target = null;
  }
}

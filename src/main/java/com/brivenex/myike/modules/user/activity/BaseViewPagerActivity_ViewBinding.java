/*
 * Fills BaseViewPagerActivity's bound view fields by id from the source, and wires the back
 * arrow's click to target.onClick. unbind reverses this: it clears the fields, removes the
 * listener and drops the target, so a second unbind throws IllegalStateException.
 */
package com.brivenex.myike.modules.user.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.brivenex.myike.R;
import com.shizhefei.view.indicator.ScrollIndicatorView;

public class BaseViewPagerActivity_ViewBinding<T extends BaseViewPagerActivity> implements Unbinder {
  protected T target;

  private View ivTitleBackView;

  public BaseViewPagerActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // A required lookup fails if no view with that id exists or it has another type, and the error
    // message names the field.
    target.tabIndicator = finder.findRequiredViewAsType(source, R.id.tab_indicator, "field 'tabIndicator'", ScrollIndicatorView.class);
    target.tabViewPager = finder.findRequiredViewAsType(source, R.id.tab_viewPager, "field 'tabViewPager'", ViewPager.class);
    View view;
    view = finder.findRequiredView(source, R.id.iv_title_back, "field 'ivTitleBack' and method 'onClick'");
    target.ivTitleBack = finder.castView(view, R.id.iv_title_back, "field 'ivTitleBack'", ImageView.class);
    // Kept so that unbind can remove the click listener.
    ivTitleBackView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tabIndicator = null;
    target.tabViewPager = null;
    target.ivTitleBack = null;
    target.tvTitle = null;

    ivTitleBackView.setOnClickListener(null);
    ivTitleBackView = null;

    this.target = null;
  }
}

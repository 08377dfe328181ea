/*
 * Links ButterKnife to BaseViewPagerActivity: bind only creates a
 * BaseViewPagerActivity_ViewBinding for the target and source, and returns it as the Unbinder.
 */
package com.brivenex.myike.modules.user.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class BaseViewPagerActivity_ViewBinder implements ViewBinder<com.brivenex.myike.modules.user.activity.BaseViewPagerActivity> {
  @Override
  public Unbinder bind(Finder finder, com.brivenex.myike.modules.user.activity.BaseViewPagerActivity target, Object source) {
    return new BaseViewPagerActivity_ViewBinding<>(target, finder, source);
  }
}

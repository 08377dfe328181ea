/*
 * Links ButterKnife to HelpCenterActivity: bind only creates a HelpCenterActivity_ViewBinding for
 * the target and source, and returns it as the Unbinder.
 */
package com.brivenex.myike.modules.user.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class HelpCenterActivity_ViewBinder implements ViewBinder<com.brivenex.myike.modules.user.activity.HelpCenterActivity> {
  @Override
  public Unbinder bind(Finder finder, com.brivenex.myike.modules.user.activity.HelpCenterActivity target, Object source) {
    return new HelpCenterActivity_ViewBinding<>(target, finder, source);
  }
}

/*
 * Gives ButterKnife a SettingActivity_ViewBinding for the target, which does all lookups and
 * wiring when it is constructed.
 */
package com.brivenex.myike.modules.user.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SettingActivity_ViewBinder implements ViewBinder<SettingActivity> {
  @Override
  public Unbinder bind(Finder finder, SettingActivity target, Object source) {
    return new SettingActivity_ViewBinding<>(target, finder, source);
  }
}

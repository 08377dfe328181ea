/*
 * Hands ButterKnife a binder whose bind call builds a UserInfoActivity_ViewBinding for the given
 * target, finder and source.
 */
package com.brivenex.myike.modules.user.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class UserInfoActivity_ViewBinder implements ViewBinder<UserInfoActivity> {
  @Override public Unbinder bind(Finder finder, UserInfoActivity target, Object source) {
    return new UserInfoActivity_ViewBinding<>(target, finder, source);
  }
}

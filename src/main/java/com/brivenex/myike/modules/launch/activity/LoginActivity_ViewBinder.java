/*
 * Hands a LoginActivity to a new LoginActivity_ViewBinding, which does the lookups and is returned
 * as the Unbinder.
 */
package com.brivenex.myike.modules.launch.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class LoginActivity_ViewBinder implements ViewBinder<LoginActivity> {
  @Override
  public Unbinder bind(Finder finder, LoginActivity target, Object source) {
    return new LoginActivity_ViewBinding<>(target, finder, source);
  }
}

/*
 * Returns a new RegisterPasswordDefendActivity_ViewBinding for the target; its constructor binds
 * the views and click handlers, and the object serves as the Unbinder.
 */
package com.brivenex.myike.modules.launch.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class RegisterPasswordDefendActivity_ViewBinder implements ViewBinder<RegisterPasswordDefendActivity> {
  @Override
  public Unbinder bind(Finder finder, RegisterPasswordDefendActivity target, Object source) {
    return new RegisterPasswordDefendActivity_ViewBinding<>(target, finder, source);
  }
}

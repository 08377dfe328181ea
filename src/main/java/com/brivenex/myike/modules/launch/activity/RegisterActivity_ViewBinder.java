/*
 * Builds a RegisterActivity_ViewBinding for the target; its constructor does the view lookups and
 * click wiring, and the object is returned as the Unbinder.
 */
package com.brivenex.myike.modules.launch.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class RegisterActivity_ViewBinder implements ViewBinder<RegisterActivity> {
  @Override
  public Unbinder bind(Finder finder, RegisterActivity target, Object source) {
    return new RegisterActivity_ViewBinding<>(target, finder, source);
  }
}

/*
 * Hands a FindPasswordActivity to a new FindPasswordActivity_ViewBinding, which does the view
 * lookups and is returned as the Unbinder.
 */
package com.brivenex.myike.modules.launch.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FindPasswordActivity_ViewBinder implements ViewBinder<FindPasswordActivity> {
  @Override
  public Unbinder bind(Finder finder, FindPasswordActivity target, Object source) {
    return new FindPasswordActivity_ViewBinding<>(target, finder, source);
  }
}

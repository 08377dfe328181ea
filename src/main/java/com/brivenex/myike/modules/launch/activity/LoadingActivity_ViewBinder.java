/*
 * Hands a LoadingActivity to a new LoadingActivity_ViewBinding, which does the binding and is
 * returned as the Unbinder.
 */
package com.brivenex.myike.modules.launch.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class LoadingActivity_ViewBinder implements ViewBinder<LoadingActivity> {
  @Override
  public Unbinder bind(Finder finder, LoadingActivity target, Object source) {
    return new LoadingActivity_ViewBinding<>(target, finder, source);
  }
}

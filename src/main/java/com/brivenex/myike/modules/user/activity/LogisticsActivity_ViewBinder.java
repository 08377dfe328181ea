/*
 * Butter Knife binder for LogisticsActivity: bind creates a LogisticsActivity_ViewBinding, which
 * finds the views and serves as the Unbinder.
 */
package com.brivenex.myike.modules.user.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class LogisticsActivity_ViewBinder implements ViewBinder<LogisticsActivity> {
  @Override public Unbinder bind(Finder finder, LogisticsActivity target, Object source) {
    return new LogisticsActivity_ViewBinding<>(target, finder, source);
  }
}

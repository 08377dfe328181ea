/*
 * Butter Knife binder for LocalLifeActivity: bind creates a LocalLifeActivity_ViewBinding, which
 * finds the views and serves as the Unbinder.
 */
package com.brivenex.myike.modules.user.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class LocalLifeActivity_ViewBinder implements ViewBinder<LocalLifeActivity> {
  @Override public Unbinder bind(Finder finder, LocalLifeActivity target, Object source) {
    return new LocalLifeActivity_ViewBinding<>(target, finder, source);
  }
}

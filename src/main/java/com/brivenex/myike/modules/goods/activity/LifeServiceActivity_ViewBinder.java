/*
 * Factory that ButterKnife.bind uses for this activity: it creates the binding that fills the
 * activity's view fields and returns it as the Unbinder that later clears them.
 */
package com.brivenex.myike.modules.goods.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class LifeServiceActivity_ViewBinder
    implements ViewBinder<LifeServiceActivity> {
  @Override
  public Unbinder bind(Finder finder, LifeServiceActivity target, Object source) {
    return new LifeServiceActivity_ViewBinding<>(target, finder, source);
  }
}

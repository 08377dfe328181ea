/*
 * Factory that ButterKnife.bind uses for this activity: it creates the binding that fills the
 * activity's view fields and returns it as the Unbinder that later clears them.
 */
package com.brivenex.myike.modules.goods.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class GoodsDetailActivity_ViewBinder
    implements ViewBinder<GoodsDetailActivity> {
  @Override
  public Unbinder bind(Finder finder, GoodsDetailActivity target, Object source) {
    return new GoodsDetailActivity_ViewBinding<>(target, finder, source);
  }
}

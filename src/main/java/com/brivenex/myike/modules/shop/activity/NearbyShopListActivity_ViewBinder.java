package com.brivenex.myike.modules.shop.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Creates the view binding for NearbyShopListActivity when ButterKnife binds it.
 */
public final class NearbyShopListActivity_ViewBinder
    implements ViewBinder<NearbyShopListActivity> {
  @Override
  public Unbinder bind(Finder finder, NearbyShopListActivity target, Object source) {
    return new NearbyShopListActivity_ViewBinding<>(target, finder, source);
  }
}

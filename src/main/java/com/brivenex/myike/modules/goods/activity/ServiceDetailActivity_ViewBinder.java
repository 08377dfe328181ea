/*
 * Connects ServiceDetailActivity to ButterKnife: bind passes the target, finder and source to a
 * new ServiceDetailActivity_ViewBinding and returns it as the Unbinder.
 */
package com.brivenex.myike.modules.goods.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ServiceDetailActivity_ViewBinder implements ViewBinder<ServiceDetailActivity> {
  @Override
  public Unbinder bind(Finder finder, ServiceDetailActivity target, Object source) {
    return new ServiceDetailActivity_ViewBinding<>(target, finder, source);
  }
}

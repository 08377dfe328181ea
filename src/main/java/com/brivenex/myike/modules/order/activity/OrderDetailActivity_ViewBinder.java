/*
 * Binds an OrderDetailActivity by creating an OrderDetailActivity_ViewBinding for the given finder
 * and source, which serves as the returned Unbinder.
 */
package com.brivenex.myike.modules.order.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class OrderDetailActivity_ViewBinder implements ViewBinder<OrderDetailActivity> {
  @Override public Unbinder bind(Finder finder, OrderDetailActivity target, Object source) {
    return new OrderDetailActivity_ViewBinding<>(target, finder, source);
  }
}

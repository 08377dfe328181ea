/*
 * Binds an OrderReshipActivity by creating an OrderReshipActivity_ViewBinding with the given
 * finder and source, and returns it as the Unbinder.
 */
package com.brivenex.myike.modules.order.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class OrderReshipActivity_ViewBinder implements ViewBinder<OrderReshipActivity> {
  @Override public Unbinder bind(Finder finder, OrderReshipActivity target, Object source) {
    return new OrderReshipActivity_ViewBinding<>(target, finder, source);
  }
}

/*
 * Builds the ButterKnife binding for OrderAdapter.SubHeaderHolder by passing the target, finder
 * and source view to OrderAdapter$SubHeaderHolder_ViewBinding.
 */
package com.brivenex.myike.modules.order.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class OrderAdapter$SubHeaderHolder_ViewBinder implements ViewBinder<OrderAdapter.SubHeaderHolder> {
  @Override
  public Unbinder bind(Finder finder, final OrderAdapter.SubHeaderHolder target, Object source) {
    return new OrderAdapter$SubHeaderHolder_ViewBinding<>(target, finder, source);
  }
}

/*
 * Builds the ButterKnife binding for OrderAdapter.HeaderHolder by passing the target, finder and
 * source view to OrderAdapter$HeaderHolder_ViewBinding.
 */
package com.brivenex.myike.modules.order.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class OrderAdapter$HeaderHolder_ViewBinder implements ViewBinder<OrderAdapter.HeaderHolder> {
  @Override
  public Unbinder bind(Finder finder, final OrderAdapter.HeaderHolder target, Object source) {
    return new OrderAdapter$HeaderHolder_ViewBinding<>(target, finder, source);
  }
}

/*
 * Builds the ButterKnife binding for OrderAdapter.BottomHolder by passing the target holder,
 * finder and source view to OrderAdapter$BottomHolder_ViewBinding.
 */
package com.brivenex.myike.modules.order.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class OrderAdapter$BottomHolder_ViewBinder implements ViewBinder<OrderAdapter.BottomHolder> {
  @Override
  public Unbinder bind(Finder finder, final OrderAdapter.BottomHolder target, Object source) {
    return new OrderAdapter$BottomHolder_ViewBinding<>(target, finder, source);
  }
}

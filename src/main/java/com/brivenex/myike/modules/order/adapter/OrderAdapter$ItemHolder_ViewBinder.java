/*
 * Builds the ButterKnife binding for OrderAdapter.ItemHolder and leaves every view lookup to
 * OrderAdapter$ItemHolder_ViewBinding.
 */
package com.brivenex.myike.modules.order.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class OrderAdapter$ItemHolder_ViewBinder implements ViewBinder<OrderAdapter.ItemHolder> {
  @Override
  public Unbinder bind(Finder finder, final OrderAdapter.ItemHolder target, Object source) {
    return new OrderAdapter$ItemHolder_ViewBinding<>(target, finder, source);
  }
}

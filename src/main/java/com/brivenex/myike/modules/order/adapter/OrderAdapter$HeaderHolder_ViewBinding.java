/*
 * Binds the order-number and order-date TextViews of a HeaderHolder by id from the item view, and
 * unbind sets both back to null. The target reference is dropped after unbinding, so a second
 * unbind call throws IllegalStateException.
 */
package com.brivenex.myike.modules.order.adapter;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.brivenex.myike.R;

public class OrderAdapter$HeaderHolder_ViewBinding<T extends OrderAdapter.HeaderHolder> implements Unbinder {
  protected T target;

  public OrderAdapter$HeaderHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.itemOrderDealNumber = finder.findRequiredViewAsType(source, R.id.item_order_deal_number, "field 'itemOrderDealNumber'", TextView.class);
    target.itemOrderDealDate = finder.findRequiredViewAsType(source, R.id.item_order_deal_date, "field 'itemOrderDealDate'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.itemOrderDealNumber = null;
    target.itemOrderDealDate = null;

    this.target = null;
  }
}

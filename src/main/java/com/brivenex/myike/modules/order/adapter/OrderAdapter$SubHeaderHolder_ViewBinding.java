/*
 * Binds the parcel-number and date TextViews and the row's LinearLayout of a SubHeaderHolder by
 * id. unbind nulls all three fields and the target, and throws if it has already run.
 */
package com.brivenex.myike.modules.order.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.brivenex.myike.R;

public class OrderAdapter$SubHeaderHolder_ViewBinding<T extends OrderAdapter.SubHeaderHolder> implements Unbinder {
  protected T target;

  public OrderAdapter$SubHeaderHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.itemOrderBillNumber = finder.findRequiredViewAsType(source, R.id.item_order_bill_number, "field 'itemOrderBillNumber'", TextView.class);
    target.itemOrderBillDate = finder.findRequiredViewAsType(source, R.id.item_order_bill_date, "field 'itemOrderBillDate'", TextView.class);
    // llSubHeader is looked up as a LinearLayout, and SubHeaderHolder's two-argument constructor
    // sets its background right after binding.
    target.llSubHeader = finder.findRequiredViewAsType(source, R.id.ll_sub_header, "field 'llSubHeader'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.itemOrderBillNumber = null;
    target.itemOrderBillDate = null;
    target.llSubHeader = null;

    this.target = null;
  }
}

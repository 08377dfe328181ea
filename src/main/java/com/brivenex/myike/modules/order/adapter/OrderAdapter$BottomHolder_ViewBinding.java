/*
 * Fills the seven TextView fields of a BottomHolder from its item view, and clears them again on
 * unbind. The constructor looks up every id through the Finder. unbind nulls the same fields and
 * drops the target, so a second unbind throws.
 */
package com.brivenex.myike.modules.order.adapter;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.brivenex.myike.R;

public class OrderAdapter$BottomHolder_ViewBinding<T extends OrderAdapter.BottomHolder> implements Unbinder {
  protected T target;

  public OrderAdapter$BottomHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is missing from the source view or the view found
    // is not a TextView. The quoted field name is used in that error message.
    target.itemOrderMoney = finder.findRequiredViewAsType(source, R.id.item_order_money, "field 'itemOrderMoney'", TextView.class);
    target.tvCancel = finder.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    target.tvPay = finder.findRequiredViewAsType(source, R.id.tv_pay, "field 'tvPay'", TextView.class);
    target.tvAfterSale = finder.findRequiredViewAsType(source, R.id.tv_after_sale, "field 'tvAfterSale'", TextView.class);
    target.tvDetail = finder.findRequiredViewAsType(source, R.id.tv_detail, "field 'tvDetail'", TextView.class);
    target.tvFinish = finder.findRequiredViewAsType(source, R.id.tv_finish, "field 'tvFinish'", TextView.class);
    target.tvTrcking = finder.findRequiredViewAsType(source, R.id.tv_trcking, "field 'tvTrcking'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.itemOrderMoney = null;
    target.tvCancel = null;
    target.tvPay = null;
    target.tvAfterSale = null;
    target.tvDetail = null;
    target.tvFinish = null;
    target.tvTrcking = null;

    this.target = null;
  }
}

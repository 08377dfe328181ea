/*
 * Binds the goods image, the name, price, count and status texts, and the tv_confirm button of an
 * ItemHolder by id. The lookups run in the constructor against the source view. unbind nulls every
 * bound field and then the target reference.
 */
package com.brivenex.myike.modules.order.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.brivenex.myike.R;

public class OrderAdapter$ItemHolder_ViewBinding<T extends OrderAdapter.ItemHolder> implements Unbinder {
  protected T target;

  public OrderAdapter$ItemHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // ivGoods is the only lookup typed as ImageView. A layout that puts another view type under
    // iv_goods makes this lookup fail.
    target.ivGoods = finder.findRequiredViewAsType(source, R.id.iv_goods, "field 'ivGoods'", ImageView.class);
    target.tvOrderItemGoodsName = finder.findRequiredViewAsType(source, R.id.tv_order_item_goods_name, "field 'tvOrderItemGoodsName'", TextView.class);
    target.tvOrderItemGoodsMoney = finder.findRequiredViewAsType(source, R.id.tv_order_item_goods_money, "field 'tvOrderItemGoodsMoney'", TextView.class);
    target.tvOrderItemGoodsCount = finder.findRequiredViewAsType(source, R.id.tv_order_item_goods_count, "field 'tvOrderItemGoodsCount'", TextView.class);
    target.tvOrderItemGoodsStatus = finder.findRequiredViewAsType(source, R.id.tv_order_item_goods_status, "field 'tvOrderItemGoodsStatus'", TextView.class);
    target.tv_confirm = finder.findRequiredViewAsType(source, R.id.tv_confirm, "field 'tv_confirm'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Guards against unbinding twice: once target is null the bindings are already gone, so the
    // call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivGoods = null;
    target.tvOrderItemGoodsName = null;
    target.tvOrderItemGoodsMoney = null;
    target.tvOrderItemGoodsCount = null;
    target.tvOrderItemGoodsStatus = null;
    target.tv_confirm = null;

    this.target = null;
  }
}

/*
 * Fills the view fields of a cart row holder from the row's view hierarchy and clears them again
 * on unbind. Every lookup is required and type-checked, so a layout missing any of the ten views,
 * or holding one of the wrong class, fails during construction. No listeners are attached here;
 * the adapter sets them each time a row is bound.
 */
package com.brivenex.myike.modules.shopcart.adapter;

import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.brivenex.myike.R;
import com.brivenex.myike.view.AddSubView;

public class ShopCartAdapter$DefaultViewHolder_ViewBinding<T extends ShopCartAdapter.DefaultViewHolder> implements Unbinder {
  /**
   * Holder being bound; it is null after unbind, which is how a repeated unbind is detected.
   */
  protected T target;

  public ShopCartAdapter$DefaultViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.cbShopSelect = finder.findRequiredViewAsType(source, R.id.cb_shop_select, "field 'cbShopSelect'", CheckBox.class);
    target.ivGoods = finder.findRequiredViewAsType(source, R.id.iv_goods, "field 'ivGoods'", ImageView.class);
    target.tvGoodsName = finder.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tvGoodsName'", TextView.class);
    target.ivDelete = finder.findRequiredViewAsType(source, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
    target.tvGoodsDesc = finder.findRequiredViewAsType(source, R.id.tv_goods_desc, "field 'tvGoodsDesc'", TextView.class);
    target.tvGoodsNumber = finder.findRequiredViewAsType(source, R.id.tv_goods_number, "field 'tvGoodsNumber'", TextView.class);
    target.tvGoodsPrice = finder.findRequiredViewAsType(source, R.id.tv_goods_price, "field 'tvGoodsPrice'", TextView.class);
    target.tvGoodsDiscount = finder.findRequiredViewAsType(source, R.id.tv_goods_discount, "field 'tvGoodsDiscount'", TextView.class);
    target.addSubView = finder.findRequiredViewAsType(source, R.id.add_sub_view, "field 'addSubView'", AddSubView.class);
    target.contentView = finder.findRequiredViewAsType(source, R.id.content_view, "field 'contentView'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Nothing but the holder is held, so clearing its fields and target is the whole teardown.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.cbShopSelect = null;
    target.ivGoods = null;
    target.tvGoodsName = null;
    target.ivDelete = null;
    target.tvGoodsDesc = null;
    target.tvGoodsNumber = null;
    target.tvGoodsPrice = null;
    target.tvGoodsDiscount = null;
    target.addSubView = null;
    target.contentView = null;

    // Clearing target last makes any second call throw above.
    this.target = null;
  }
}

/*
 * Creates the view binding for a cart row holder and returns it as the Unbinder that later clears
 * the holder's fields.
 */
package com.brivenex.myike.modules.shopcart.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ShopCartAdapter$DefaultViewHolder_ViewBinder implements ViewBinder<ShopCartAdapter.DefaultViewHolder> {
  @Override
  public Unbinder bind(Finder finder, ShopCartAdapter.DefaultViewHolder target, Object source) {
    return new ShopCartAdapter$DefaultViewHolder_ViewBinding<>(target, finder, source);
  }
}

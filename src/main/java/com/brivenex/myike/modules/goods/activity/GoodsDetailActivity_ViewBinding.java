/*
 * Fills GoodsDetailActivity's view fields from the inflated layout and wires its click handlers.
 * The constructor looks up each view by id and casts it to the field type. For the four clickable
 * views it also attaches a debounced listener that calls onClick, addShopCart or goShopCart on the
 * activity. Those views are kept in fields so unbind can detach their listeners; unbind also nulls
 * every view field and may run only once.
 */
package com.brivenex.myike.modules.goods.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.brivenex.myike.R;
import com.shizhefei.view.indicator.ScrollIndicatorView;

public class GoodsDetailActivity_ViewBinding<T extends GoodsDetailActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove the listener; the constructor sets it together with the
   * matching activity field.
   */
  private View backClickView;

  private View rightClickView;

  private View addCartClickView;

  private View shopCartClickView;

  public GoodsDetailActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredView fails with the given description if the layout lacks the id, so every id
    // bound here must exist in activity_goods_detail.
    view = finder.findRequiredView(source, R.id.iv_title_back, "field 'ivTitleBack' and method 'onClick'");
    target.ivTitleBack = finder.castView(view, R.id.iv_title_back, "field 'ivTitleBack'", ImageView.class);
    backClickView = view;
    // The debouncing listener drops rapid repeat taps before calling the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.goodsIndicator = finder.findRequiredViewAsType(source, R.id.goods_indicator, "field 'goodsIndicator'", ScrollIndicatorView.class);
    // The back button and the right title share the activity's onClick, which tells them apart by
    // view id.
    view = finder.findRequiredView(source, R.id.iv_title_right, "field 'ivTitleRight' and method 'onClick'");
    target.ivTitleRight = finder.castView(view, R.id.iv_title_right, "field 'ivTitleRight'", TextView.class);
    rightClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.vpGoodDetail = finder.findRequiredViewAsType(source, R.id.vp_good_detail, "field 'vpGoodDetail'", ViewPager.class);
    view = finder.findRequiredView(source, R.id.tv_add_shop_cart, "field 'tvAddShopCart' and method 'addShopCart'");
    target.tvAddShopCart = finder.castView(view, R.id.tv_add_shop_cart, "field 'tvAddShopCart'", TextView.class);
    addCartClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addShopCart(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_shop_cart, "field 'tvShopCart' and method 'goShopCart'");
    target.tvShopCart = finder.castView(view, R.id.tv_shop_cart, "field 'tvShopCart'", TextView.class);
    shopCartClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goShopCart(p0);
      }
    });
    target.rl_shop_cart = finder.findRequiredViewAsType(source, R.id.rl_shop_cart, "field 'rl_shop_cart'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivTitleBack = null;
    target.goodsIndicator = null;
    target.ivTitleRight = null;
    target.vpGoodDetail = null;
    target.tvAddShopCart = null;
    target.tvShopCart = null;
    target.rl_shop_cart = null;

    // The listeners are removed so the views no longer hold the activity after unbind.
    backClickView.setOnClickListener(null);
    backClickView = null;

    rightClickView.setOnClickListener(null);
    rightClickView = null;

    addCartClickView.setOnClickListener(null);
    addCartClickView = null;

    shopCartClickView.setOnClickListener(null);
    shopCartClickView = null;

    this.target = null;
  }
}

/*
 * Looks up GoodFragment's views in the given source, assigns every @BindView field, and routes
 * clicks on the share button and comment row to onClick. unbind reverses this: it clears those
 * fields, removes both click listeners and drops the target, so a second unbind fails.
 */
package com.brivenex.myike.modules.goods.fragment;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.geekandroid.sdk.ExpandableHeightListView;
import com.brivenex.myike.R;
import com.shizhefei.view.indicator.Indicator;

public class GoodFragment_ViewBinding<T extends GoodFragment> implements Unbinder {
  protected T target;

  /**
   * Kept so that unbind can remove the listener that the constructor set.
   */
  private View tvShareView;

  private View rlCommentView;

  public GoodFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // The findRequired lookups fail with an exception naming the field when a view id is missing,
    // so the layout must contain every bound id.
    target.emptyView = finder.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", LinearLayout.class);
    // The description names both the field and onClick because this view feeds both of them.
    view = finder.findRequiredView(source, R.id.tv_share, "field 'tvShare' and method 'onClick'");
    target.tvShare = finder.castView(view, R.id.tv_share, "field 'tvShare'", TextView.class);
    tvShareView = view;
    // DebouncingOnClickListener suppresses rapid repeated clicks before forwarding the view to the
    // fragment's onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvDelPrice = finder.findRequiredViewAsType(source, R.id.tv_del_price, "field 'tvDelPrice'", TextView.class);
    target.tvIkePrice = finder.findRequiredViewAsType(source, R.id.tv_ike_price, "field 'tvIkePrice'", TextView.class);
    target.lv_property = finder.findRequiredViewAsType(source, R.id.lv_property, "field 'lv_property'", ExpandableHeightListView.class);
    target.tvComment = finder.findRequiredViewAsType(source, R.id.tv_comment, "field 'tvComment'", TextView.class);
    view = finder.findRequiredView(source, R.id.rl_comment, "field 'rlComment' and method 'onClick'");
    target.rlComment = finder.castView(view, R.id.rl_comment, "field 'rlComment'", RelativeLayout.class);
    rlCommentView = view;
    // Same routing as the share button; the fragment's onClick tells the two apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ikeCoinListView = finder.findRequiredViewAsType(source, R.id.ike_coin_list_view, "field 'ikeCoinListView'", ExpandableHeightListView.class);
    target.scrollView = finder.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", ScrollView.class);
    target.bannerViewPager = finder.findRequiredViewAsType(source, R.id.banner_viewPager, "field 'bannerViewPager'", ViewPager.class);
    target.bannerIndicator = finder.findRequiredViewAsType(source, R.id.banner_indicator, "field 'bannerIndicator'", Indicator.class);
    target.tvGoodsName = finder.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tvGoodsName'", TextView.class);
    target.tvGoodsDesc = finder.findRequiredViewAsType(source, R.id.tv_goods_desc, "field 'tvGoodsDesc'", TextView.class);
    target.tvGoodsPrice = finder.findRequiredViewAsType(source, R.id.tv_goods_price, "field 'tvGoodsPrice'", TextView.class);
    target.tvPriceTip = finder.findRequiredViewAsType(source, R.id.tv_price_tip, "field 'tvPriceTip'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is null only after a previous unbind, so calling it twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.emptyView = null;
    target.tvShare = null;
    target.tvDelPrice = null;
    target.tvIkePrice = null;
    target.lv_property = null;
    target.tvComment = null;
    target.rlComment = null;
    target.ikeCoinListView = null;
    target.scrollView = null;
    target.bannerViewPager = null;
    target.bannerIndicator = null;
    target.tvGoodsName = null;
    target.tvGoodsDesc = null;
    target.tvGoodsPrice = null;
    target.tvPriceTip = null;

    // Removing the listeners ensures the views no longer reach the fragment through onClick once
    // the bindings are cleared.
    tvShareView.setOnClickListener(null);
    tvShareView = null;
    rlCommentView.setOnClickListener(null);
    rlCommentView = null;
    this.target = null;
  }
}

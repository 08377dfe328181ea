/*
 * Binds the views of a fragment's home-tab layout to that fragment's fields and wires its
 * clickable views to the fragment's single onClick handler, using the ButterKnife library. The
 * constructor looks up each view by resource id in the given source, casts it to the field's type
 * and assigns it to the target. It keeps its own references to the six clickable views so that
 * unbind can later detach their listeners. Construction must happen once the layout exists, and
 * unbind may be called only once afterwards.
 */
package com.brivenex.myike.modules.launch.fragment;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.geekandroid.sdk.ExpandableHeightGridView;
import com.brivenex.myike.R;
import com.brivenex.myike.view.MultiSwipeRefreshLayout;
import com.tormefen.imagerloader.ImageLoaderView;
import com.shizhefei.view.indicator.Indicator;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * The type parameter lets the same binding serve TabIndexFragment or any subclass of it.
 */
public class TabIndexFragment_ViewBinding<T extends TabIndexFragment> implements Unbinder {
  /**
   * Set in the constructor and cleared in unbind; a null value is how a second unbind is detected.
   */
  protected T target;

  /**
   * Each of these six fields holds a view that received a click listener, because unbind needs the
   * view itself to remove that listener.
   */
  private View tvTitleRightView;

  private View tvTitleRightSecondView;

  private View indexIvPrivilegeView;

  private View indexTvPrivilegeMoreView;

  private View indexIvNearbyGoodsView;

  private View indexNearbyGoodsMoreView;

  /**
   * Every lookup here is a required one: if an id is missing from source, the finder throws and
   * the quoted description names the field in the error. As a result, no binding ever exists with
   * only some of its fields set.
   */
  public TabIndexFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    View view;
    // Clickable views are found as plain Views first so the same reference can be stored, cast for
    // the target field and given a listener.
    view = finder.findRequiredView(source, R.id.tv_title_right, "field 'tvTitleRight' and method 'onClick'");
    target.tvTitleRight = finder.castView(view, R.id.tv_title_right, "field 'tvTitleRight'", CircleImageView.class);
    tvTitleRightView = view;
    // The debouncing listener drops a click that arrives right after another one. All six
    // listeners call the same target.onClick, so the target must tell them apart by the view
    // passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title_right_second, "field 'tvTitleRightSecond' and method 'onClick'");
    target.tvTitleRightSecond = finder.castView(view, R.id.tv_title_right_second, "field 'tvTitleRightSecond'", TextView.class);
    tvTitleRightSecondView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Views without click handling are found and cast in one call and are not kept by this class.
    target.bannerViewPager = finder.findRequiredViewAsType(source, R.id.banner_viewPager, "field 'bannerViewPager'", ViewPager.class);
    target.bannerIndicator = finder.findRequiredViewAsType(source, R.id.banner_indicator, "field 'bannerIndicator'", Indicator.class);
    target.indexCategory = finder.findRequiredViewAsType(source, R.id.index_category, "field 'indexCategory'", ExpandableHeightGridView.class);
    view = finder.findRequiredView(source, R.id.index_iv_privilege, "field 'indexIvPrivilege' and method 'onClick'");
    target.indexIvPrivilege = finder.castView(view, R.id.index_iv_privilege, "field 'indexIvPrivilege'", ImageView.class);
    indexIvPrivilegeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.indexExpandPrivilege = finder.findRequiredViewAsType(source, R.id.index_expand_privilege, "field 'indexExpandPrivilege'", ExpandableHeightGridView.class);
    view = finder.findRequiredView(source, R.id.index_tv_privilege_more, "field 'indexTvPrivilegeMore' and method 'onClick'");
    target.indexTvPrivilegeMore = finder.castView(view, R.id.index_tv_privilege_more, "field 'indexTvPrivilegeMore'", LinearLayout.class);
    indexTvPrivilegeMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.index_iv_nearby_goods, "field 'indexIvNearbyGoods' and method 'onClick'");
    target.indexIvNearbyGoods = finder.castView(view, R.id.index_iv_nearby_goods, "field 'indexIvNearbyGoods'", ImageView.class);
    indexIvNearbyGoodsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.indexExpandNearbyGoods = finder.findRequiredViewAsType(source, R.id.index_expand_nearby_goods, "field 'indexExpandNearbyGoods'", ExpandableHeightGridView.class);
    view = finder.findRequiredView(source, R.id.index_nearby_goods_more, "field 'indexNearbyGoodsMore' and method 'onClick'");
    target.indexNearbyGoodsMore = finder.castView(view, R.id.index_nearby_goods_more, "field 'indexNearbyGoodsMore'", LinearLayout.class);
    indexNearbyGoodsMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.indexSwipeRefresh = finder.findRequiredViewAsType(source, R.id.index_swipe_refresh, "field 'indexSwipeRefresh'", MultiSwipeRefreshLayout.class);
    target.ivLeftBig = finder.findRequiredViewAsType(source, R.id.iv_left_big, "field 'ivLeftBig'", ImageLoaderView.class);
    target.ivRightBig = finder.findRequiredViewAsType(source, R.id.iv_right_big, "field 'ivRightBig'", ImageLoaderView.class);
    target.ivLeftSmall = finder.findRequiredViewAsType(source, R.id.iv_left_small, "field 'ivLeftSmall'", ImageLoaderView.class);
    target.ivRightSmall = finder.findRequiredViewAsType(source, R.id.iv_right_small, "field 'ivRightSmall'", ImageLoaderView.class);
  }

  @Override
  public void unbind() {
    // Reading the field into a local first lets the check and the clearing below use one
    // consistent reference.
    T target = this.target;
    // Calling unbind a second time fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the target's fields means the fragment no longer holds these views once it is
    // unbound.
    target.tvTitle = null;
    target.tvTitleRight = null;
    target.tvTitleRightSecond = null;
    target.bannerViewPager = null;
    target.bannerIndicator = null;
    target.indexCategory = null;
    target.indexIvPrivilege = null;
    target.indexExpandPrivilege = null;
    target.indexTvPrivilegeMore = null;
    target.indexIvNearbyGoods = null;
    target.indexExpandNearbyGoods = null;
    target.indexNearbyGoodsMore = null;
    target.indexSwipeRefresh = null;
    target.ivLeftBig = null;
    target.ivRightBig = null;
    target.ivLeftSmall = null;
    target.ivRightSmall = null;

    // The listener is removed before the reference is dropped, because only the stored view can
    // reach it. These fields are never null here, since the constructor either sets all six or
    // throws.
    tvTitleRightView.setOnClickListener(null);
    tvTitleRightView = null;
    tvTitleRightSecondView.setOnClickListener(null);
    tvTitleRightSecondView = null;
    indexIvPrivilegeView.setOnClickListener(null);
    indexIvPrivilegeView = null;
    indexTvPrivilegeMoreView.setOnClickListener(null);
    indexTvPrivilegeMoreView = null;
    indexIvNearbyGoodsView.setOnClickListener(null);
    indexIvNearbyGoodsView = null;
    indexNearbyGoodsMoreView.setOnClickListener(null);
    indexNearbyGoodsMoreView = null;

    // Clearing target last marks this binding as used up, which the check above depends on.
    this.target = null;
  }
}

/*
 * Fills the view fields of a `SearchActivity` by looking up ids in `source` through `Finder`. It
 * also sends clicks on the back, search and cancel views to `target.onClick` through debouncing
 * listeners. The three clickable views are kept in fields so `unbind` can detach their listeners.
 * `unbind` clears every field it set and then `target` itself, so a second call throws.
 */
package com.brivenex.myike.modules.goods.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.geekandroid.sdk.ClearEditText;
import com.brivenex.myike.R;
import com.shizhefei.view.indicator.ScrollIndicatorView;

public class SearchActivity_ViewBinding<T extends SearchActivity> implements Unbinder {
  protected T target;

  private View ivTitleBackClickView;

  private View tvSearchClickView;

  private View tvTitleRightClickView;

  /**
   * Each `findRequired` call fails with the quoted field description if the id is missing or has
   * the wrong type. Because of that, a layout change must keep all seven ids.
   */
  public SearchActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // The same found view serves as the field and as the click target, so it is looked up once and
    // then cast.
    view = finder.findRequiredView(source, R.id.iv_title_back, "field 'ivTitleBack' and method 'onClick'");
    target.ivTitleBack = finder.castView(view, R.id.iv_title_back, "field 'ivTitleBack'", ImageView.class);
    ivTitleBackClickView = view;
    // `DebouncingOnClickListener` drops rapid repeat clicks before forwarding to `onClick`, which
    // switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views with no click handler are found and cast in one step.
    target.etInput = finder.findRequiredViewAsType(source, R.id.et_input, "field 'etInput'", ClearEditText.class);
    view = finder.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onClick'");
    target.tvSearch = finder.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
    tvSearchClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title_right, "field 'tvTitleRight' and method 'onClick'");
    target.tvTitleRight = finder.castView(view, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
    tvTitleRightClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.empty_view = finder.findRequiredViewAsType(source, R.id.empty_view, "field 'empty_view'", TextView.class);
    target.tabIndicator = finder.findRequiredViewAsType(source, R.id.tab_indicator, "field 'tabIndicator'", ScrollIndicatorView.class);
    target.tabViewPager = finder.findRequiredViewAsType(source, R.id.tab_viewPager, "field 'tabViewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null `target` means `unbind` already ran; the check guards against clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivTitleBack = null;
    target.etInput = null;
    target.tvSearch = null;
    target.tvTitleRight = null;
    target.empty_view = null;
    target.tabIndicator = null;
    target.tabViewPager = null;

    // Listeners are removed from the kept views, not through `target`, because the target's fields
    // were already nulled above.
    ivTitleBackClickView.setOnClickListener(null);
    ivTitleBackClickView = null;

    tvSearchClickView.setOnClickListener(null);
    tvSearchClickView = null;

    tvTitleRightClickView.setOnClickListener(null);
    tvTitleRightClickView = null;



    this.target = null;
  }
}

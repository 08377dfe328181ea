/*
 * Binds the shop list screen's views into fields of the activity and wires up their click
 * handling. The constructor looks up each required view in source and stores it on target. For
 * clickable views it also keeps the view in a private field and attaches a debouncing listener.
 * unbind reverses both steps, and a second call fails.
 */
package com.brivenex.myike.modules.shop.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.geekandroid.sdk.ClearEditText;
import com.brivenex.myike.R;

public class NearbyShopListActivity_ViewBinding<T extends NearbyShopListActivity> implements Unbinder {
  /**
   * Activity whose fields are filled; unbind sets it to null, which is how a repeated unbind call
   * is detected.
   */
  protected T target;

  /**
   * This and the five view fields below keep the clickable views, so unbind can still detach their
   * listeners after the activity's own fields are cleared.
   */
  private View view2131165372;

  private View view2131165625;

  private View view2131165638;

  private View view2131165443;

  private View view2131165446;

  private View view2131165448;

  public NearbyShopListActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredView fails rather than returning null when the layout lacks the view, and the
    // description string names the field and method in that failure.
    view = finder.findRequiredView(source, R.id.iv_title_back, "field 'ivTitleBack' and method 'onClick'");
    target.ivTitleBack = finder.castView(view, R.id.iv_title_back, "field 'ivTitleBack'", ImageView.class);
    view2131165372 = view;
    // DebouncingOnClickListener filters out repeated clicks that arrive in quick succession before
    // forwarding to target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The back, search and right title views share target.onClick, which has to tell them
        // apart by the view passed in.
        target.onClick(p0);
      }
    });
    // The input field, empty view, list and swipe layout only need a lookup and type check, so
    // they get no listener and no kept reference.
    target.etInput = finder.findRequiredViewAsType(source, R.id.et_input, "field 'etInput'", ClearEditText.class);
    view = finder.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onClick'");
    target.tvSearch = finder.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
    view2131165625 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title_right, "field 'tvTitleRight' and method 'onClick'");
    target.tvTitleRight = finder.castView(view, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
    view2131165638 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.emptyView = finder.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", TextView.class);
    target.rc_list = finder.findRequiredViewAsType(source, R.id.rc_list, "field 'rc_list'", RecyclerView.class);
    target.swipeLayout = finder.findRequiredViewAsType(source, R.id.swipe_layout, "field 'swipeLayout'", SwipeRefreshLayout.class);
    // The three filter views are typed as TextView and route to onRadioButtonClick rather than
    // onClick.
    view = finder.findRequiredView(source, R.id.rb_all, "field 'rbAll' and method 'onRadioButtonClick'");
    target.rbAll = finder.castView(view, R.id.rb_all, "field 'rbAll'", TextView.class);
    view2131165443 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRadioButtonClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rb_nearby, "field 'rbNearby' and method 'onRadioButtonClick'");
    target.rbNearby = finder.castView(view, R.id.rb_nearby, "field 'rbNearby'", TextView.class);
    view2131165446 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRadioButtonClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rb_self_support, "field 'rbSelfSupport' and method 'onRadioButtonClick'");
    target.rbSelfSupport = finder.castView(view, R.id.rb_self_support, "field 'rbSelfSupport'", TextView.class);
    view2131165448 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRadioButtonClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call finds target null and throws here, since the kept views below would already be
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivTitleBack = null;
    target.etInput = null;
    target.tvSearch = null;
    target.tvTitleRight = null;
    target.emptyView = null;
    target.rc_list = null;
    target.swipeLayout = null;
    target.rbAll = null;
    target.rbNearby = null;
    target.rbSelfSupport = null;

    // Detaching each listener drops the anonymous listener's reference to the activity, which the
    // view would otherwise keep holding.
    view2131165372.setOnClickListener(null);
    view2131165372 = null;
    view2131165625.setOnClickListener(null);
    view2131165625 = null;
    view2131165638.setOnClickListener(null);
    view2131165638 = null;
    view2131165443.setOnClickListener(null);
    view2131165443 = null;
    view2131165446.setOnClickListener(null);
    view2131165446 = null;
    view2131165448.setOnClickListener(null);
    view2131165448 = null;

    this.target = null;
  }
}

/*
 * Connects TabShopCartFragment's fields to the views in its layout by id, and routes clicks on the
 * title-right text and the settle button to toggleEdit and onConfirmOrder. The constructor fills
 * every bound field and installs both listeners in one pass. unbind reverses this, nulling the
 * fields and removing the listeners, and it may run only once.
 */
package com.brivenex.myike.modules.launch.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.AppCompatCheckBox;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.brivenex.myike.R;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class TabShopCartFragment_ViewBinding<T extends TabShopCartFragment> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can remove the listener after the target's own field has been cleared.
   */
  private View tvTitleRightView;

  private View tvSettleView;

  public TabShopCartFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // A missing view or one of the wrong type fails here, and the quoted field name appears in the
    // error message.
    target.ivTitleBack = finder.findRequiredViewAsType(source, R.id.iv_title_back, "field 'ivTitleBack'", ImageView.class);
    target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = finder.findRequiredView(source, R.id.tv_title_right, "field 'tvTitleRight' and method 'toggleEdit'");
    target.tvTitleRight = finder.castView(view, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
    tvTitleRightView = view;
    // The debouncing listener suppresses rapid repeat clicks, so a double tap toggles edit mode
    // only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.toggleEdit(clicked);
      }
    });
    target.having_line = finder.findRequiredView(source, R.id.having_line, "field 'having_line'");
    target.swipeRecyclerView = finder.findRequiredViewAsType(source, R.id.swipe_recycler_view, "field 'swipeRecyclerView'", SwipeMenuRecyclerView.class);
    target.swipeLayout = finder.findRequiredViewAsType(source, R.id.swipe_layout, "field 'swipeLayout'", SwipeRefreshLayout.class);
    target.cbAllSelected = finder.findRequiredViewAsType(source, R.id.cb_all_selected, "field 'cbAllSelected'", AppCompatCheckBox.class);
    // One view serves both as the tvSettle field and as the click source for onConfirmOrder.
    view = finder.findRequiredView(source, R.id.tv_settle, "field 'tvSettle' and method 'onConfirmOrder'");
    target.tvSettle = finder.castView(view, R.id.tv_settle, "field 'tvSettle'", TextView.class);
    tvSettleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onConfirmOrder(clicked);
      }
    });
    target.tvTotalMoney = finder.findRequiredViewAsType(source, R.id.tv_total_money, "field 'tvTotalMoney'", TextView.class);
    target.contentView = finder.findRequiredViewAsType(source, R.id.content_view, "field 'contentView'", LinearLayout.class);
    target.emptyView = finder.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call throws because target is set to null at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivTitleBack = null;
    target.tvTitle = null;
    target.tvTitleRight = null;
    target.having_line = null;
    target.swipeRecyclerView = null;
    target.swipeLayout = null;
    target.cbAllSelected = null;
    target.tvSettle = null;
    target.tvTotalMoney = null;
    target.contentView = null;
    target.emptyView = null;

    // Listeners are cleared through the stored views, since the target's fields are already null
    // by this point.
    tvTitleRightView.setOnClickListener(null);
    tvTitleRightView = null;
    tvSettleView.setOnClickListener(null);
    tvSettleView = null;

    this.target = null;
  }
}

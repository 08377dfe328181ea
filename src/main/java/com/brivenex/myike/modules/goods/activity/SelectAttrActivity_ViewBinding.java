/*
 * Assigns the list, the swipe layout and the done and close views of a `SelectAttrActivity` from
 * `source`. Clicks on done and close go to `target.onClick` through debouncing listeners. `unbind`
 * clears the fields and listeners once and throws if it is called again.
 */
package com.brivenex.myike.modules.goods.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.brivenex.myike.R;

public class SelectAttrActivity_ViewBinding<T extends SelectAttrActivity> implements Unbinder {
  protected T target;

  private View tvDoneClickView;

  private View closeTopClickView;

  public SelectAttrActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // A missing id or a wrong view type makes `findRequiredViewAsType` fail, with the quoted field
    // name in the message.
    target.rcList = finder.findRequiredViewAsType(source, R.id.rc_list, "field 'rcList'", RecyclerView.class);
    target.swipeLayout = finder.findRequiredViewAsType(source, R.id.swipe_layout, "field 'swipeLayout'", SwipeRefreshLayout.class);
    View view;
    view = finder.findRequiredView(source, R.id.tv_done, "field 'tvDone' and method 'onClick'");
    target.tvDone = finder.castView(view, R.id.tv_done, "field 'tvDone'", TextView.class);
    // The clickable view is kept so `unbind` can remove its listener after `target.tvDone` has
    // been nulled.
    tvDoneClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.close_top, "field 'closeTop' and method 'onClick'");
    target.closeTop = finder.castView(view, R.id.close_top, "field 'closeTop'", TextView.class);
    closeTopClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null `target` shows the bindings were already cleared, so a second `unbind` fails fast
    // instead of touching released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rcList = null;
    target.swipeLayout = null;
    target.tvDone = null;
    target.closeTop = null;

    tvDoneClickView.setOnClickListener(null);
    tvDoneClickView = null;

    closeTopClickView.setOnClickListener(null);
    closeTopClickView = null;



    this.target = null;
  }
}

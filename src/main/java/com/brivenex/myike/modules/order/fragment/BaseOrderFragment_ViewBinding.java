/*
 * Assigns the fragment's three package-visible view fields from its layout and clears them again
 * on unbind. The constructor does all the lookups. unbind may run only once, since it nulls target
 * and throws IllegalStateException on a second call.
 */
package com.brivenex.myike.modules.order.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.brivenex.myike.R;

public class BaseOrderFragment_ViewBinding<T extends BaseOrderFragment> implements Unbinder {
  protected T target;

  public BaseOrderFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType throws when an id is absent or the view has another type, so the
    // layout must contain all three ids.
    target.rcList = finder.findRequiredViewAsType(source, R.id.rc_list, "field 'rcList'", RecyclerView.class);
    target.swipeLayout = finder.findRequiredViewAsType(source, R.id.swipe_layout, "field 'swipeLayout'", SwipeRefreshLayout.class);
    target.empty_view = finder.findRequiredViewAsType(source, R.id.empty_view, "field 'empty_view'", TextView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rcList = null;
    target.swipeLayout = null;
    target.empty_view = null;

    this.target = null;
  }
}

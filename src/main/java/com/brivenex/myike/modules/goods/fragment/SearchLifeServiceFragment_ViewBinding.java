/*
 * Looks up the fragment's empty view, list and swipe layout by id when it is constructed, and sets
 * those fields back to null on unbind.
 */
package com.brivenex.myike.modules.goods.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.brivenex.myike.R;

public class SearchLifeServiceFragment_ViewBinding<T extends SearchLifeServiceFragment> implements Unbinder {
  protected T target;

  /**
   * findRequiredViewAsType finds each id in source and casts it to the given class; the quoted
   * field name is used in the error thrown when the view is missing.
   */
  public SearchLifeServiceFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.emptyView = finder.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", TextView.class);
    target.rc_list = finder.findRequiredViewAsType(source, R.id.rc_list, "field 'rc_list'", RecyclerView.class);
    target.swipeLayout = finder.findRequiredViewAsType(source, R.id.swipe_layout, "field 'swipeLayout'", SwipeRefreshLayout.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // Unbinding works only once, because the first call clears target and any later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.emptyView = null;
    target.rc_list = null;
    target.swipeLayout = null;

    this.target = null;
  }
}

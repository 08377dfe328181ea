/*
 * Looks up the three views of BaseAppointMentFragment by id, stores them in its package-visible
 * fields, and clears those fields again on unbind.
 */
package com.brivenex.myike.modules.user.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.brivenex.myike.R;

public class BaseAppointMentFragment_ViewBinding<T extends BaseAppointMentFragment> implements Unbinder {
  protected T target;

  public BaseAppointMentFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each required lookup fails if the id is missing or has another view type. The quoted text
    // names the field in that error.
    target.rcList = finder.findRequiredViewAsType(source, R.id.rc_list, "field 'rcList'", RecyclerView.class);
    target.swipeLayout = finder.findRequiredViewAsType(source, R.id.swipe_layout, "field 'swipeLayout'", SwipeRefreshLayout.class);
    target.empty_view = finder.findRequiredViewAsType(source, R.id.empty_view, "field 'empty_view'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // unbind may run only once: target is nulled at the end, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rcList = null;
    target.swipeLayout = null;
    target.empty_view = null;

    this.target = null;
  }
}

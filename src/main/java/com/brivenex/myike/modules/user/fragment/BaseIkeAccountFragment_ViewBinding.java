/*
 * Looks up the six header and list views of BaseIkeAccountFragment by id and stores them in its
 * fields, then clears them on unbind. IkeCoinFragment_ViewBinding extends this class, which is why
 * target is protected.
 */
package com.brivenex.myike.modules.user.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.brivenex.myike.R;

public class BaseIkeAccountFragment_ViewBinding<T extends BaseIkeAccountFragment> implements Unbinder {
  protected T target;

  public BaseIkeAccountFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup is required, so a layout missing any of these ids, or holding a view of another
    // type under one of them, fails during binding.
    target.emptyView = finder.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", ImageView.class);
    target.lvAccount = finder.findRequiredViewAsType(source, R.id.lv_account, "field 'lvAccount'", RecyclerView.class);
    target.tvIkeAccount = finder.findRequiredViewAsType(source, R.id.tv_ike_account, "field 'tvIkeAccount'", TextView.class);
    target.tv_top = finder.findRequiredViewAsType(source, R.id.tv_top, "field 'tv_top'", TextView.class);
    target.tv_left = finder.findRequiredViewAsType(source, R.id.tv_left, "field 'tv_left'", TextView.class);
    target.swipeLayout = finder.findRequiredViewAsType(source, R.id.swipe_layout, "field 'swipeLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // unbind may run only once: target is nulled at the end, so a second call throws. A subclass
    // must read target before calling this method.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.emptyView = null;
    target.lvAccount = null;
    target.tvIkeAccount = null;
    target.tv_top = null;
    target.tv_left = null;
    target.swipeLayout = null;

    this.target = null;
  }
}

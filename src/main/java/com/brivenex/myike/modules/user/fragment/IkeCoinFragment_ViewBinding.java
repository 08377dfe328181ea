/*
 * Adds the tv_add_ike_coin view to the base account binding. It stores the view in the fragment,
 * keeps its own reference for unbind, and routes clicks to onAddClick.
 */
package com.brivenex.myike.modules.user.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.brivenex.myike.R;

public class IkeCoinFragment_ViewBinding<T extends IkeCoinFragment> extends BaseIkeAccountFragment_ViewBinding<T> {
  private View tvAddIkeCoinView;

  public IkeCoinFragment_ViewBinding(final T target, Finder finder, Object source) {
    super(target, finder, source);

    View view;
    view = finder.findRequiredView(source, R.id.tv_add_ike_coin, "field 'tvAddIkeCoin' and method 'onAddClick'");
    target.tvAddIkeCoin = finder.castView(view, R.id.tv_add_ike_coin, "field 'tvAddIkeCoin'", TextView.class);
    tvAddIkeCoinView = view;
    // ButterKnife's debouncing listener ignores a repeat click that arrives in quick succession,
    // so a fast double tap calls onAddClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddClick();
      }
    });
  }

  @Override
  public void unbind() {
    // target is read before super.unbind nulls this.target, so the subclass field can still be
    // cleared. The click listener is then removed so the view no longer calls into the fragment.
    T target = this.target;
    super.unbind();

    target.tvAddIkeCoin = null;

    tvAddIkeCoinView.setOnClickListener(null);
    tvAddIkeCoinView = null;
  }
}

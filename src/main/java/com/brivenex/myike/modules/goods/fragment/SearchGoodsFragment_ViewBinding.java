/*
 * Binds SearchGoodsFragment's annotated fields to views in its layout and routes clicks on five
 * tabs to the fragment's onClick. The constructor looks up each view by id, checks its type and
 * stores it in the target. unbind reverses this, clearing the fields and listeners. The binding
 * keeps the target until unbind, which may be called only once.
 */
package com.brivenex.myike.modules.goods.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.brivenex.myike.R;

public class SearchGoodsFragment_ViewBinding<T extends SearchGoodsFragment> implements Unbinder {
  protected T target;

  /**
   * The five clickable views are kept here so unbind can remove their listeners after the target's
   * fields are cleared.
   */
  private View view2131165624;

  private View view2131165603;

  private View view2131165587;

  private View view2131165617;

  private View view2131165576;

  /**
   * Every lookup is required: a missing id or a view of the wrong type fails here, and the quoted
   * field name appears in the error message.
   */
  public SearchGoodsFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.emptyView = finder.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", TextView.class);
    target.rc_list = finder.findRequiredViewAsType(source, R.id.rc_list, "field 'rc_list'", RecyclerView.class);
    target.swipeLayout = finder.findRequiredViewAsType(source, R.id.swipe_layout, "field 'swipeLayout'", SwipeRefreshLayout.class);
    // Each clickable tab is fetched once as a plain view, cast for its field, kept for unbind and
    // given a listener.
    view = finder.findRequiredView(source, R.id.tv_sale, "field 'tvSale' and method 'onClick'");
    target.tvSale = finder.castView(view, R.id.tv_sale, "field 'tvSale'", TextView.class);
    view2131165624 = view;
    // DebouncingOnClickListener filters rapid repeated clicks before calling doClick, which passes
    // the view on so that onClick can pick the tab by its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_new_goods, "field 'tvNewGoods' and method 'onClick'");
    target.tvNewGoods = finder.castView(view, R.id.tv_new_goods, "field 'tvNewGoods'", TextView.class);
    view2131165603 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_grade, "field 'tvGrade' and method 'onClick'");
    target.tvGrade = finder.castView(view, R.id.tv_grade, "field 'tvGrade'", TextView.class);
    view2131165587 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice' and method 'onClick'");
    target.tvPrice = finder.castView(view, R.id.tv_price, "field 'tvPrice'", TextView.class);
    view2131165617 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_drop_down, "field 'tvDropDown' and method 'onClick'");
    target.tvDropDown = finder.castView(view, R.id.tv_drop_down, "field 'tvDropDown'", TextView.class);
    view2131165576 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The radio buttons, group and panel get no listener here; the fragment sets the group's
    // listener itself in onCreateView.
    target.rbIke = finder.findRequiredViewAsType(source, R.id.rb_ike, "field 'rbIke'", RadioButton.class);
    target.rbPrice = finder.findRequiredViewAsType(source, R.id.rb_price, "field 'rbPrice'", RadioButton.class);
    target.rgDrop = finder.findRequiredViewAsType(source, R.id.rg_drop, "field 'rgDrop'", RadioGroup.class);
    target.dropDownView = finder.findRequiredViewAsType(source, R.id.ll_select_layout, "field 'dropDownView'", LinearLayout.class);
  }

  /**
   * Clears the target's view fields and the tab listeners so the fragment no longer holds the
   * views; a second call throws because target is already null.
   */
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.emptyView = null;
    target.rc_list = null;
    target.swipeLayout = null;
    target.tvSale = null;
    target.tvNewGoods = null;
    target.tvGrade = null;
    target.tvPrice = null;
    target.tvDropDown = null;
    target.rbIke = null;
    target.rbPrice = null;
    target.rgDrop = null;
    target.dropDownView = null;

    view2131165624.setOnClickListener(null);
    view2131165624 = null;
    view2131165603.setOnClickListener(null);
    view2131165603 = null;
    view2131165587.setOnClickListener(null);
    view2131165587 = null;
    view2131165617.setOnClickListener(null);
    view2131165617 = null;
    view2131165576.setOnClickListener(null);
    view2131165576 = null;

    // Clearing target last is what makes a repeated unbind fail at the check above.
    this.target = null;
  }
}

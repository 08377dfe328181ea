/*
 * Attaches TabCategoryFragment's views and click handlers and later detaches them. The constructor
 * looks up each required view in source by id and assigns it to the matching field; the back icon
 * and the title also get debouncing listeners that forward to target.onClick. Those two views are
 * kept so unbind can remove the listeners, after which it nulls every field and the target.
 */
package com.brivenex.myike.modules.launch.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.brivenex.myike.R;

public class TabCategoryFragment_ViewBinding<T extends TabCategoryFragment> implements Unbinder {
  protected T target;

  private View ivTitleBackView;

  private View tvTitleView;

  public TabCategoryFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is missing; the string names the field and method for
    // that error message.
    view = finder.findRequiredView(source, R.id.iv_title_back, "field 'ivTitleBack' and method 'onClick'");
    target.ivTitleBack = finder.castView(view, R.id.iv_title_back, "field 'ivTitleBack'", ImageView.class);
    ivTitleBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle' and method 'onClick'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
    tvTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitleRight = finder.findRequiredViewAsType(source, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
    target.lvCategory = finder.findRequiredViewAsType(source, R.id.lv_category, "field 'lvCategory'", ListView.class);
    target.fl_category_detail = finder.findRequiredViewAsType(source, R.id.fl_category_detail, "field 'fl_category_detail'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind call throws, since target is cleared at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivTitleBack = null;
    target.tvTitle = null;
    target.tvTitleRight = null;
    target.lvCategory = null;
    target.fl_category_detail = null;

    // Removing the listeners drops their reference to the fragment.
    ivTitleBackView.setOnClickListener(null);
    ivTitleBackView = null;
    tvTitleView.setOnClickListener(null);
    tvTitleView = null;

    this.target = null;
  }
}

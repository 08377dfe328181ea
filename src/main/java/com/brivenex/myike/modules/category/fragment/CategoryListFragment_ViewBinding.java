/*
 * Looks up the fragment's three views by id in the source and stores them in its fields, then sets
 * those fields back to null on unbind.
 */
package com.brivenex.myike.modules.category.fragment;

import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.geekandroid.sdk.ExpandableHeightGridView;
import com.brivenex.myike.R;

public class CategoryListFragment_ViewBinding<T extends CategoryListFragment> implements Unbinder {
  protected T target;

  public CategoryListFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // A missing view, or one of another type, makes the lookup fail, and the quoted text names the
    // field in that error.
    target.ll_content = finder.findRequiredViewAsType(source, R.id.ll_content, "field 'll_content'", LinearLayout.class);
    target.empty_view = finder.findRequiredViewAsType(source, R.id.empty_view, "field 'empty_view'", TextView.class);
    target.gvCategoryList = finder.findRequiredViewAsType(source, R.id.gv_category_list, "field 'gvCategoryList'", ExpandableHeightGridView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one clears target at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ll_content = null;
    target.empty_view = null;
    target.gvCategoryList = null;

    this.target = null;
  }
}

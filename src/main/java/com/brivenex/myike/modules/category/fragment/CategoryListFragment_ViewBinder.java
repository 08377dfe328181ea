/*
 * Lets ButterKnife bind a CategoryListFragment by creating a CategoryListFragment_ViewBinding that
 * looks up the fragment's views in the given source.
 */
package com.brivenex.myike.modules.category.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CategoryListFragment_ViewBinder implements ViewBinder<CategoryListFragment> {
  @Override
  public Unbinder bind(final Finder finder, final CategoryListFragment target, Object source) {
    return new CategoryListFragment_ViewBinding<>(target, finder, source);
  }
}

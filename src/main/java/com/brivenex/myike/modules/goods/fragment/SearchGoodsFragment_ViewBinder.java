/*
 * Lets ButterKnife bind a SearchGoodsFragment by creating a SearchGoodsFragment_ViewBinding for
 * the given target, finder and source.
 */
package com.brivenex.myike.modules.goods.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SearchGoodsFragment_ViewBinder implements ViewBinder<SearchGoodsFragment> {
  @Override
  public Unbinder bind(Finder finder, SearchGoodsFragment target, Object source) {
    return new SearchGoodsFragment_ViewBinding<>(target, finder, source);
  }
}

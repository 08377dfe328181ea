/*
 * Binds a SearchLifeServiceFragment's views by passing the target, finder and source to a new
 * SearchLifeServiceFragment_ViewBinding and returning it as the Unbinder.
 */
package com.brivenex.myike.modules.goods.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SearchLifeServiceFragment_ViewBinder implements ViewBinder<SearchLifeServiceFragment> {
  @Override public Unbinder bind(Finder finder, SearchLifeServiceFragment target, Object source) {
    return new SearchLifeServiceFragment_ViewBinding<>(target, finder, source);
  }
}

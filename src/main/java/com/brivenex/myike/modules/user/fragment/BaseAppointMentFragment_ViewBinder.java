/*
 * Builds a BaseAppointMentFragment_ViewBinding when ButterKnife's ViewBinder interface is asked to
 * bind a BaseAppointMentFragment with a given source.
 */
package com.brivenex.myike.modules.user.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class BaseAppointMentFragment_ViewBinder implements ViewBinder<BaseAppointMentFragment> {
  @Override
  public Unbinder bind(Finder finder, BaseAppointMentFragment target, Object source) {
    return new BaseAppointMentFragment_ViewBinding<>(target, finder, source);
  }
}

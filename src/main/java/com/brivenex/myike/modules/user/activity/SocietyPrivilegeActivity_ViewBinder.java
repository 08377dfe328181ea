/*
 * Gives ButterKnife a SocietyPrivilegeActivity_ViewBinding, which binds fields and the back-arrow
 * listener when it is constructed.
 */
package com.brivenex.myike.modules.user.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SocietyPrivilegeActivity_ViewBinder implements ViewBinder<SocietyPrivilegeActivity> {
  @Override
  public Unbinder bind(Finder finder, SocietyPrivilegeActivity target, Object source) {
    return new SocietyPrivilegeActivity_ViewBinding<>(target, finder, source);
  }
}

/*
 * Creates a `SelectAttrActivity_ViewBinding`, which finds the activity's views and wires its done
 * and close clicks.
 */
package com.brivenex.myike.modules.goods.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SelectAttrActivity_ViewBinder implements ViewBinder<SelectAttrActivity> {
  @Override
  public Unbinder bind(Finder finder, SelectAttrActivity target, Object source) {
    return new SelectAttrActivity_ViewBinding<>(target, finder, source);
  }
}

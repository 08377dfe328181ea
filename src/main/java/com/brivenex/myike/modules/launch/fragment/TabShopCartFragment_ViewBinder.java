/*
 * Creates a TabShopCartFragment_ViewBinding for the target, which binds its views and click
 * handlers as it is constructed.
 */
package com.brivenex.myike.modules.launch.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class TabShopCartFragment_ViewBinder implements ViewBinder<TabShopCartFragment> {

    @Override
    public Unbinder bind(Finder finder, TabShopCartFragment target, Object source) {
        return new TabShopCartFragment_ViewBinding<>(target, finder, source);
    }

}

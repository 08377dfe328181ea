/*
 * Tells ButterKnife how to bind a TabUserFragment: it builds a TabUserFragment_ViewBinding and
 * returns it as the Unbinder.
 */
package com.brivenex.myike.modules.launch.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class TabUserFragment_ViewBinder implements ViewBinder<TabUserFragment> {
	@Override
	public Unbinder bind(Finder finder, TabUserFragment target, Object source) {
		return new TabUserFragment_ViewBinding<>(target, finder, source);
	}
}

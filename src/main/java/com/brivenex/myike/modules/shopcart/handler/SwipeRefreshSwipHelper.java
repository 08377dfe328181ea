package com.brivenex.myike.modules.shopcart.handler;

import android.support.v4.widget.SwipeRefreshLayout;

import com.chanven.lib.cptr.loadmore.SwipeRefreshHelper;

/**
 * SwipeRefreshHelper for a SwipeMenuRecyclerView with a RecyclerSwipAdapterWithHF: pull-to-refresh
 * through the SwipeRefreshLayout and load-more when the list is scrolled to its end. The helper
 * finds the list inside the layout and does not depend on the adapter, so the behaviour is the
 * same (setLoadMoreEnable, setAutoLoadMoreEnable, loadMoreComplete, refreshComplete,
 * OnSwipeRefreshListener.onfresh, setOnLoadMoreListener).
 */
public class SwipeRefreshSwipHelper extends SwipeRefreshHelper {

    public SwipeRefreshSwipHelper(SwipeRefreshLayout swipeRefreshLayout) {
        super(swipeRefreshLayout);
    }
}

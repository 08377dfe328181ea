/*
 * Sets up a RecyclerView with an adapter wrapped for headers and footers, plus a
 * SwipeRefreshLayout, and forwards pull-to-refresh and load-more events to one OnLoadListener.
 * There are two parallel paths: a SwipeMenuAdapter is wrapped in RecyclerSwipAdapterWithHF and
 * driven by SwipeRefreshSwipHelper, while a plain adapter is wrapped in RecyclerAdapterWithHF and
 * driven by SwipeRefreshHelper. The chained setters must run in order: setRecyclerView,
 * setAdapter, setSwipeRefreshLayout, setOnLoadListener, because each step reads what the previous
 * one stored. The caller then reports results through refreshComplete or loadMoreComplete, which
 * notify whichever adapters and helpers exist.
 */
package com.brivenex.myike.utils;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.chanven.lib.cptr.loadmore.OnLoadMoreListener;
import com.chanven.lib.cptr.loadmore.SwipeRefreshHelper;
import com.chanven.lib.cptr.recyclerview.RecyclerAdapterWithHF;
import com.brivenex.myike.R;
import com.brivenex.myike.modules.shopcart.handler.RecyclerSwipAdapterWithHF;
import com.brivenex.myike.modules.shopcart.handler.SwipeRefreshSwipHelper;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuAdapter;

public class RefreshHelper {
    public Context context;
    public RecyclerView recyclerView;
    public SwipeRefreshLayout swipeRefreshLayout;
    public RecyclerAdapterWithHF mRecyclerAdapter;
    public RecyclerSwipAdapterWithHF mRecyclerSwipAdapter;
    public SwipeMenuAdapter<RecyclerView.ViewHolder> swipeMenuAdapter;
    public RecyclerView.Adapter<RecyclerView.ViewHolder> adapter;
    public SwipeRefreshHelper mSwipeRefreshHelper;
    public SwipeRefreshSwipHelper mSwipeRefreshSwipHelper;
    /**
     * The callbacks installed in setOnLoadListener capture the parameter, not this field, so
     * changing the field alone does not redirect them.
     */
    OnLoadListener onLoadListener;


    public RefreshHelper(Context context) {
        this.context = context;
    }

    /**
     * Requires setRecyclerView first, because recyclerView is dereferenced here. The RecyclerView
     * sees only the wrapper; the inner adapter is kept for later notifyDataSetChanged calls.
     */
    public RefreshHelper setAdapter(SwipeMenuAdapter<RecyclerView.ViewHolder> adapter) {
        swipeMenuAdapter = adapter;
        mRecyclerSwipAdapter = new RecyclerSwipAdapterWithHF(adapter);
        recyclerView.setAdapter(mRecyclerSwipAdapter);
        return this;
    }

    /**
     * Plain-adapter counterpart of the method above, with the same ordering rule.
     */
    public RefreshHelper setAdapter(RecyclerView.Adapter<RecyclerView.ViewHolder> adapter) {
        this.adapter = adapter;
        mRecyclerAdapter = new RecyclerAdapterWithHF(adapter);
        recyclerView.setAdapter(mRecyclerAdapter);
        return this;
    }

    public RefreshHelper setRecyclerView(RecyclerView recyclerView) {
        setRecyclerView(recyclerView, null);
        return this;
    }

    /**
     * With a null context this returns without storing or configuring anything, so recyclerView
     * stays unset. A null layoutManager defaults to a vertical LinearLayoutManager.
     * setHasFixedSize(true) tells the RecyclerView that its own size does not depend on adapter
     * contents.
     */
    public RefreshHelper setRecyclerView(RecyclerView recyclerView, RecyclerView.LayoutManager layoutManager) {
        if (context == null) return this;
        this.recyclerView = recyclerView;
        if (layoutManager == null)
            layoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        return this;
    }

    public RefreshHelper setSwipeRefreshLayout(SwipeRefreshLayout swipeRefreshLayout) {
        this.swipeRefreshLayout = swipeRefreshLayout;
        // The progress spinner cycles through these four colors.
        swipeRefreshLayout.setColorSchemeResources(R.color.C_EF5152,
                R.color.C_FCBD37,R.color.C_F0F0F1, R.color.C_FFFFFF);
        // A helper is created only for an adapter that is already set, so setAdapter must come
        // first. If neither overload ran, no helper exists and setOnLoadListener later attaches
        // nothing.
        if (mRecyclerSwipAdapter != null) {
            mSwipeRefreshSwipHelper = new SwipeRefreshSwipHelper(swipeRefreshLayout);
            mSwipeRefreshSwipHelper.setLoadMoreEnable(true);
        }
        if (mRecyclerAdapter != null) {
            mSwipeRefreshHelper = new SwipeRefreshHelper(swipeRefreshLayout);
            mSwipeRefreshHelper.setLoadMoreEnable(true);
        }
        return this;
    }

    public RefreshHelper setOnLoadListener(final OnLoadListener onLoadListener) {
        this.onLoadListener = onLoadListener;
        // Only helpers that already exist receive listeners, so call this after
        // setSwipeRefreshLayout. Each callback checks the captured listener for null before
        // forwarding.
        if (mSwipeRefreshSwipHelper != null) {
            mSwipeRefreshSwipHelper.setOnSwipeRefreshListener(new SwipeRefreshSwipHelper.OnSwipeRefreshListener() {
                @Override
                public void onfresh() {
                    if (onLoadListener != null) {
                        onLoadListener.onRefresh();
                    }
                }
            });
            mSwipeRefreshSwipHelper.setOnLoadMoreListener(new OnLoadMoreListener() {
                @Override
                public void loadMore() {
                    if (onLoadListener != null) {
                        onLoadListener.onLoadMore();
                    }
                }
            });
        }
        if (mSwipeRefreshHelper != null) {
            mSwipeRefreshHelper.setOnSwipeRefreshListener(new SwipeRefreshHelper.OnSwipeRefreshListener() {
                @Override
                public void onfresh() {
                    if (onLoadListener != null) {
                        onLoadListener.onRefresh();
                    }
                }
            });
            mSwipeRefreshHelper.setOnLoadMoreListener(new OnLoadMoreListener() {
                @Override
                public void loadMore() {
                    if (onLoadListener != null) {
                        onLoadListener.onLoadMore();
                    }
                }
            });
        }
        return this;
    }

    /**
     * For each path present, this notifies the wrapper, ends the helper's load-more state and then
     * notifies the inner adapter. The null checks let one method serve either path.
     */
    public void loadMoreComplete() {
        if (mRecyclerSwipAdapter != null) {
            mRecyclerSwipAdapter.notifyDataSetChangedHF();
        }
        if (mSwipeRefreshSwipHelper != null) {
            mSwipeRefreshSwipHelper.loadMoreComplete(true);
        }
        if (swipeMenuAdapter != null) {
            swipeMenuAdapter.notifyDataSetChanged();
        }

        if (mRecyclerAdapter != null) {
            mRecyclerAdapter.notifyDataSetChangedHF();
        }
        if (mSwipeRefreshHelper != null) {
            mSwipeRefreshHelper.loadMoreComplete(true);
        }
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Enables or disables the pull gesture; does nothing before setSwipeRefreshLayout.
     */
    public void setRefresh(boolean b) {
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setEnabled(b);
        }
    }

    /**
     * On each helper present, sets both load-more flags to b and passes the negation of b to
     * loadMoreComplete.
     */
    public void setLoadMore(boolean b) {

        if (mSwipeRefreshSwipHelper != null) {
            mSwipeRefreshSwipHelper.loadMoreComplete(!b);
            mSwipeRefreshSwipHelper.setAutoLoadMoreEnable(b);
            mSwipeRefreshSwipHelper.setLoadMoreEnable(b);
        }
        if (mSwipeRefreshHelper != null) {
            mSwipeRefreshHelper.loadMoreComplete(!b);
            mSwipeRefreshHelper.setAutoLoadMoreEnable(b);
            mSwipeRefreshHelper.setLoadMoreEnable(b);
        }
    }

    /**
     * Same notification sequence as loadMoreComplete, but ends the pull-to-refresh state instead.
     */
    public void refreshComplete() {
        if (mRecyclerSwipAdapter != null) {
            mRecyclerSwipAdapter.notifyDataSetChangedHF();
        }
        if (mSwipeRefreshSwipHelper != null) {
            mSwipeRefreshSwipHelper.refreshComplete();
        }
        if (swipeMenuAdapter != null) {
            swipeMenuAdapter.notifyDataSetChanged();
        }

        if (mRecyclerAdapter != null) {
            mRecyclerAdapter.notifyDataSetChangedHF();
        }
        if (mSwipeRefreshHelper != null) {
            mSwipeRefreshHelper.refreshComplete();
        }
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * onRefresh fires on a pull gesture, and onLoadMore fires when a helper reports a load-more
     * request.
     */
    public interface OnLoadListener {

        void onRefresh();

        void onLoadMore();
    }
}

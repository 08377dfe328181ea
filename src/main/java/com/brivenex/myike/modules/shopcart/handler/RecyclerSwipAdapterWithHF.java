/*
 * Wraps another SwipeMenuAdapter and forwards the item count, view types, content view creation,
 * holder creation and binding to it one to one. It adds no rows of its own, so a position here is
 * the same position in the wrapped adapter. An observer registered in the constructor repeats each
 * change of the wrapped adapter as a notification here, with moves turned into a full refresh.
 * Binding also attaches the click listener to the row.
 */
package com.brivenex.myike.modules.shopcart.handler;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.yanzhenjie.recyclerview.swipe.SwipeMenuAdapter;

/**
 * RecyclerAdapterWithHF for a swipe-menu adapter: shows the wrapped adapter's rows (with their
 * swipe menus), follows its change notifications and reports a tap on a row to the item click
 * listener with the row's position.
 */
public class RecyclerSwipAdapterWithHF extends SwipeMenuAdapter<RecyclerView.ViewHolder> {

    public interface OnItemClickListener {
        void onItemClick(RecyclerSwipAdapterWithHF adapter, RecyclerView.ViewHolder holder, int position);
    }

    private final SwipeMenuAdapter<RecyclerView.ViewHolder> mAdapter;
    private OnItemClickListener mOnItemClickListener;

    public RecyclerSwipAdapterWithHF(SwipeMenuAdapter<RecyclerView.ViewHolder> adapter) {
        this.mAdapter = adapter;
        // Registered once and never removed, so the wrapped adapter keeps a reference to this
        // wrapper for as long as it lives.
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                notifyItemRangeChanged(positionStart, itemCount);
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                notifyItemRangeInserted(positionStart, itemCount);
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                notifyItemRangeRemoved(positionStart, itemCount);
            }

            @Override
            public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                // A move is passed on as a full change instead of with its positions, so every row
                // is rebound.
                notifyDataSetChanged();
            }
        });
    }

    /**
     * Refreshes only this wrapper's rows; it does not notify the wrapped adapter.
     */
    public void notifyDataSetChangedHF() {
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    @Override
    public int getItemCount() {
        return mAdapter.getItemCount();
    }

    @Override
    public int getItemViewType(int position) {
        return mAdapter.getItemViewType(position);
    }

    @Override
    public View onCreateContentView(ViewGroup parent, int viewType) {
        return mAdapter.onCreateContentView(parent, viewType);
    }

    @Override
    public RecyclerView.ViewHolder onCompatCreateViewHolder(View realContentView, int viewType) {
        // The holder comes from the wrapped adapter, so it is of the type that the wrapped
        // adapter's onBindViewHolder expects.
        return mAdapter.onCompatCreateViewHolder(realContentView, viewType);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        mAdapter.onBindViewHolder(holder, position);
        // A listener set later reaches only rows bound after that; rows already on screen keep
        // their earlier click handling until they are bound again.
        if (mOnItemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getAdapterPosition is read at tap time, so the position stays current after
                    // inserts or removals since the bind. It is RecyclerView.NO_POSITION (-1)
                    // while a layout update is pending.
                    mOnItemClickListener.onItemClick(RecyclerSwipAdapterWithHF.this, holder, holder.getAdapterPosition());
                }
            });
        }
    }
}

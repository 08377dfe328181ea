package com.zhy.view.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.HashSet;
import java.util.Set;

/**
 * A FlowLayout of tags from a TagAdapter, with at most one tag chosen: a tap chooses a tag, a tap
 * on the chosen tag clears the choice. The click listener is told after the choice has changed.
 */
public class TagFlowLayout extends FlowLayout {

    public interface OnTagClickListener {
        boolean onTagClick(View view, int position, FlowLayout parent);
    }

    private final Set<Integer> mSelected = new HashSet<>();
    private OnTagClickListener mOnTagClickListener;

    public TagFlowLayout(Context context) {
        super(context);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(TagAdapter<?> adapter) {
        adapter.mLayout = this;
        removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            View tag = adapter.createView(this, i);
            ViewGroup.LayoutParams params = tag.getLayoutParams();
            final TagView tagView = new TagView(getContext());
            tag.setDuplicateParentStateEnabled(true);
            tagView.addView(tag, new TagView.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            final int position = i;
            tagView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    onTagTapped(tagView, position);
                }
            });
            addView(tagView, params != null ? params : generateDefaultLayoutParams());
        }
        select(adapter.mSelected);
    }

    void select(Set<Integer> positions) {
        mSelected.clear();
        mSelected.addAll(positions);
        for (int i = 0; i < getChildCount(); i++) {
            ((TagView) getChildAt(i)).setChecked(mSelected.contains(i));
        }
    }

    /**
     * A tap always leaves at most one tag chosen here; the library's TagFlowLayout reads a
     * max_select attribute whose default, -1, lets any number of tags be chosen.
     */
    private void onTagTapped(TagView tagView, int position) {
        Set<Integer> choice = new HashSet<>();
        if (!mSelected.contains(position)) choice.add(position);
        select(choice);
        if (mOnTagClickListener != null) mOnTagClickListener.onTagClick(tagView, position, this);
    }

    public void setOnTagClickListener(OnTagClickListener listener) {
        this.mOnTagClickListener = listener;
    }

    /** Positions of the chosen tags (none or one). */
    public Set<Integer> getSelectedList() {
        return new HashSet<>(mSelected);
    }
}

package com.zhy.view.flowlayout;

import android.view.View;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Gives a TagFlowLayout one view per item, and the items to show selected.
 */
public abstract class TagAdapter<T> {
    private final List<T> mTagDatas;
    final Set<Integer> mSelected = new HashSet<>();
    TagFlowLayout mLayout;

    public TagAdapter(List<T> datas) {
        this.mTagDatas = datas;
    }

    int getCount() {
        return mTagDatas == null ? 0 : mTagDatas.size();
    }

    View createView(FlowLayout parent, int position) {
        return getView(parent, position, mTagDatas.get(position));
    }

    public abstract View getView(FlowLayout parent, int position, T t);

    /** Selects the tags at these positions, also in a layout already showing this adapter. */
    public void setSelectedList(int... positions) {
        mSelected.clear();
        for (int position : positions) mSelected.add(position);
        if (mLayout != null) mLayout.select(mSelected);
    }
}

package com.geekandroid.sdk;

import android.content.Context;

/**
 * Draws the theme's list divider between the rows of a RecyclerView; vertical lists by default.
 */
public class DividerItemDecoration extends android.support.v7.widget.DividerItemDecoration {

    public DividerItemDecoration(Context context) {
        this(context, VERTICAL);
    }

    public DividerItemDecoration(Context context, int orientation) {
        super(context, orientation);
    }
}

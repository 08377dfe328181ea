/*
 * Offers only swipe menus; the library's SwipeMenuRecyclerView also offers long-press drag and
 * swipe-to-delete through ItemTouchHelper.
 */
package com.yanzhenjie.recyclerview.swipe;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * A RecyclerView whose SwipeMenuAdapter rows open menus when swiped sideways. One row is open
 * at a time: a touch elsewhere closes the open one.
 */
public class SwipeMenuRecyclerView extends RecyclerView {
    SwipeMenuCreator menuCreator;
    OnSwipeMenuItemClickListener menuItemClickListener;
    SwipeMenuLayout openLayout;

    public SwipeMenuRecyclerView(Context context) {
        super(context);
    }

    public SwipeMenuRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSwipeMenuCreator(SwipeMenuCreator creator) {
        this.menuCreator = creator;
    }

    public void setSwipeMenuItemClickListener(OnSwipeMenuItemClickListener listener) {
        this.menuItemClickListener = listener;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        if (e.getActionMasked() == MotionEvent.ACTION_DOWN && openLayout != null
                && findChildViewUnder(e.getX(), e.getY()) != openLayout) {
            openLayout.smoothCloseMenu();
            openLayout = null;
        }
        return super.onInterceptTouchEvent(e);
    }
}

package com.yanzhenjie.recyclerview.swipe;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.OverScroller;
import android.widget.TextView;

/**
 * A row of a SwipeMenuRecyclerView: the content view with the left menu beyond its left edge and
 * the right menu beyond its right edge. Dragging the row sideways slides a menu into view; on
 * release the row opens fully when more than half of the menu shows, or else closes. A tap on
 * the content of an open row closes it; a tap on a menu item goes to the list's listener.
 */
class SwipeMenuLayout extends ViewGroup implements Closeable {
    private static final int DURATION = 200;
    private final SwipeMenuRecyclerView recyclerView;
    private final View contentView;
    private final View leftMenu;
    private final View rightMenu;
    private final OverScroller scroller;
    private final int touchSlop;
    private float downX;
    private float downY;
    private float lastX;
    private boolean dragging;
    private final Runnable animationStep = new Runnable() {
        @Override
        public void run() {
            if (scroller.computeScrollOffset()) {
                scrollTo(scroller.getCurrX(), 0);
                postOnAnimation(this);
            }
        }
    };

    SwipeMenuLayout(SwipeMenuRecyclerView recyclerView, View contentView, SwipeMenu left, SwipeMenu right) {
        super(contentView.getContext());
        this.recyclerView = recyclerView;
        this.contentView = contentView;
        scroller = new OverScroller(getContext());
        touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
        ViewGroup.LayoutParams params = contentView.getLayoutParams();
        int height = params != null ? params.height : LayoutParams.WRAP_CONTENT;
        setLayoutParams(new RecyclerView.LayoutParams(LayoutParams.MATCH_PARENT, height));
        addView(contentView, params != null ? params : new LayoutParams(LayoutParams.MATCH_PARENT, height));
        leftMenu = createMenu(left, 1);
        rightMenu = createMenu(right, -1);
    }

    private View createMenu(SwipeMenu menu, final int direction) {
        if (menu.items.isEmpty()) return null;
        LinearLayout bar = new LinearLayout(getContext());
        for (int i = 0; i < menu.items.size(); i++) {
            SwipeMenuItem item = menu.items.get(i);
            LinearLayout button = new LinearLayout(getContext());
            button.setOrientation(LinearLayout.VERTICAL);
            button.setGravity(Gravity.CENTER);
            button.setBackgroundColor(item.backgroundColor);
            if (item.image != null) {
                ImageView icon = new ImageView(getContext());
                icon.setImageDrawable(item.image);
                button.addView(icon);
            }
            if (item.text != null) {
                TextView text = new TextView(getContext());
                text.setText(item.text);
                text.setGravity(Gravity.CENTER);
                if (item.textColor != 0) text.setTextColor(item.textColor);
                button.addView(text);
            }
            final int menuPosition = i;
            button.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (recyclerView.menuItemClickListener != null) {
                        recyclerView.menuItemClickListener.onItemClick(SwipeMenuLayout.this,
                                recyclerView.getChildAdapterPosition(SwipeMenuLayout.this), menuPosition, direction);
                    }
                }
            });
            bar.addView(button, new LinearLayout.LayoutParams(item.width, item.height));
        }
        addView(bar, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        return bar;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        measureChild(contentView, widthMeasureSpec, heightMeasureSpec);
        int height = contentView.getMeasuredHeight();
        for (View menu : new View[]{leftMenu, rightMenu}) {
            if (menu != null) {
                menu.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                        MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
            }
        }
        setMeasuredDimension(resolveSize(contentView.getMeasuredWidth(), widthMeasureSpec), height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = getWidth();
        int height = getHeight();
        contentView.layout(0, 0, width, height);
        if (leftMenu != null) leftMenu.layout(-leftMenu.getMeasuredWidth(), 0, 0, height);
        if (rightMenu != null) rightMenu.layout(width, 0, width + rightMenu.getMeasuredWidth(), height);
    }

    private int menuWidth(View menu) {
        return menu == null ? 0 : menu.getMeasuredWidth();
    }

    private boolean startDrag(MotionEvent ev) {
        float dx = ev.getX() - downX;
        if (!dragging && Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(ev.getY() - downY)) {
            dragging = true;
            lastX = ev.getX();
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        return dragging;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = ev.getX();
                downY = ev.getY();
                dragging = false;
                scroller.forceFinished(true);
                // a touch on the content of an open row is the row's, to close it
                return getScrollX() != 0 && ev.getX() >= -getScrollX() && ev.getX() < getWidth() - getScrollX();
            case MotionEvent.ACTION_MOVE:
                return startDrag(ev);
            default:
                return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = ev.getX();
                downY = ev.getY();
                dragging = false;
                super.onTouchEvent(ev);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && startDrag(ev)) cancelPress(ev);
                if (!dragging) return super.onTouchEvent(ev);
                int x = getScrollX() + (int) (lastX - ev.getX());
                scrollTo(Math.max(-menuWidth(leftMenu), Math.min(x, menuWidth(rightMenu))), 0);
                lastX = ev.getX();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    settle();
                    return true;
                }
                if (getScrollX() != 0) {
                    cancelPress(ev);
                    smoothCloseMenu();
                    return true;
                }
                return super.onTouchEvent(ev);
            default:
                return super.onTouchEvent(ev);
        }
    }

    /** Ends the press (and the click) the row's own touch handling has begun. */
    private void cancelPress(MotionEvent ev) {
        MotionEvent cancel = MotionEvent.obtain(ev);
        cancel.setAction(MotionEvent.ACTION_CANCEL);
        super.onTouchEvent(cancel);
        cancel.recycle();
    }

    /**
     * The row settles by distance alone: past half the menu width it opens, otherwise it closes.
     * For example, with a 200 px right menu, a scroll of 120 opens to 200 and a scroll of 80
     * closes to 0. The library's SwipeMenuLayout also opens or closes on a fast fling, which this
     * stub never tracks.
     */
    private void settle() {
        int x = getScrollX();
        int target = x > 0 ? (x > menuWidth(rightMenu) / 2 ? menuWidth(rightMenu) : 0)
                : (-x > menuWidth(leftMenu) / 2 ? -menuWidth(leftMenu) : 0);
        recyclerView.openLayout = target != 0 ? this : null;
        animateTo(target);
    }

    @Override
    public void smoothCloseMenu() {
        animateTo(0);
    }

    private void animateTo(int x) {
        scroller.startScroll(getScrollX(), 0, x - getScrollX(), 0, DURATION);
        removeCallbacks(animationStep);
        postOnAnimation(animationStep);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        scroller.forceFinished(true);
        removeCallbacks(animationStep);
        scrollTo(0, 0);
    }
}

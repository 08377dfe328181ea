package com.shizhefei.view.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import com.shizhefei.view.indicator.slidebar.ScrollBar;

/**
 * A horizontally scrollable row of tabs. The current tab is selected (state_selected), coloured
 * by the transition listener and underlined by the scroll bar, which slides along with the
 * pages. With split auto (the default) the tabs share the width equally.
 */
public class ScrollIndicatorView extends HorizontalScrollView implements Indicator {
    private final LinearLayout strip;
    private IndicatorAdapter adapter;
    private OnItemSelectListener itemSelectListener;
    private OnTransitionListener transitionListener;
    private ScrollBar scrollBar;
    private boolean splitAuto = true;
    private int currentItem;
    private int scrollPosition;
    private float scrollOffset;

    public ScrollIndicatorView(Context context) {
        this(context, null);
    }

    public ScrollIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        setFillViewport(true);
        strip = new LinearLayout(context);
        addView(strip, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    @Override
    public void setAdapter(IndicatorAdapter adapter) {
        this.adapter = adapter;
        adapter.registerObserver(new Runnable() {
            @Override
            public void run() {
                buildTabs();
            }
        });
        buildTabs();
    }

    private void buildTabs() {
        strip.removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            View tab = adapter.getView(i, null, strip);
            ViewGroup.LayoutParams params = tab.getLayoutParams();
            FrameLayout.LayoutParams tabParams = params instanceof MarginLayoutParams
                    ? new FrameLayout.LayoutParams((MarginLayoutParams) params)
                    : new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            tabParams.gravity = Gravity.CENTER;
            FrameLayout cell = new FrameLayout(getContext());
            cell.addView(tab, tabParams);
            final int position = i;
            cell.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemSelectListener != null) itemSelectListener.onItemSelected(position);
                }
            });
            strip.addView(cell, new LinearLayout.LayoutParams(splitAuto ? 0 : ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.MATCH_PARENT, splitAuto ? 1 : 0));
        }
        setCurrentItem(Math.max(0, Math.min(currentItem, strip.getChildCount() - 1)));
    }

    @Override
    public void setCurrentItem(int position) {
        currentItem = scrollPosition = position;
        scrollOffset = 0;
        for (int i = 0; i < strip.getChildCount(); i++) {
            strip.getChildAt(i).setSelected(i == position);
            transition(i, i == position ? 1 : 0);
        }
        final View cell = strip.getChildAt(position);
        if (cell != null) {
            post(new Runnable() {
                @Override
                public void run() {
                    smoothScrollTo(cell.getLeft() - (getWidth() - cell.getWidth()) / 2, 0);
                }
            });
        }
        invalidate();
    }

    @Override
    public void onPageScrolled(int position, float offset) {
        scrollPosition = position;
        scrollOffset = offset;
        for (int i = 0; i < strip.getChildCount(); i++) {
            transition(i, i == position ? 1 - offset : i == position + 1 ? offset : 0);
        }
        invalidate();
    }

    private void transition(int position, float selectPercent) {
        if (transitionListener != null) {
            transitionListener.onTransition(((ViewGroup) strip.getChildAt(position)).getChildAt(0), position, selectPercent);
        }
    }

    @Override
    public void setOnItemSelectListener(OnItemSelectListener listener) {
        this.itemSelectListener = listener;
    }

    public void setOnTransitionListener(OnTransitionListener listener) {
        this.transitionListener = listener;
        if (adapter != null) setCurrentItem(currentItem);
    }

    public void setScrollBar(ScrollBar scrollBar) {
        this.scrollBar = scrollBar;
        invalidate();
    }

    public void setSplitAuto(boolean splitAuto) {
        this.splitAuto = splitAuto;
        if (adapter != null) buildTabs();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        View cell = strip.getChildAt(scrollPosition);
        if (scrollBar == null || cell == null) return;
        View next = strip.getChildAt(scrollPosition + 1);
        float left = cell.getLeft();
        float right = cell.getRight();
        if (next != null) {
            left += (next.getLeft() - cell.getLeft()) * scrollOffset;
            right += (next.getRight() - cell.getRight()) * scrollOffset;
        }
        scrollBar.draw(canvas, strip.getLeft() + (int) left, strip.getLeft() + (int) right, getHeight());
    }
}

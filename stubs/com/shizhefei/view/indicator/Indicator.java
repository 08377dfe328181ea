package com.shizhefei.view.indicator;

import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * A row of tab views that marks the current one and follows the pages as they scroll.
 */
public interface Indicator {

    void setAdapter(IndicatorAdapter adapter);

    void setCurrentItem(int position);

    /** Follows a page scroll: {@code offset} (0..1) of the way from position to position + 1. */
    void onPageScrolled(int position, float offset);

    /** Told when a tab is tapped; null makes the tabs untappable. */
    void setOnItemSelectListener(OnItemSelectListener listener);

    interface OnItemSelectListener {
        void onItemSelected(int position);
    }

    /** Told how selected each tab view is (0..1) as the selection moves. */
    interface OnTransitionListener {
        void onTransition(View tabView, int position, float selectPercent);
    }

    abstract class IndicatorAdapter {
        private final List<Runnable> observers = new ArrayList<>();

        public abstract int getCount();

        public abstract View getView(int position, View convertView, ViewGroup parent);

        public void registerObserver(Runnable observer) {
            observers.add(observer);
        }

        public void notifyDataSetChanged() {
            for (Runnable observer : observers) observer.run();
        }
    }
}

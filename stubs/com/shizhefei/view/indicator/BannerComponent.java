package com.shizhefei.view.indicator;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.animation.DecelerateInterpolator;
import android.widget.Scroller;

import java.lang.reflect.Field;

/**
 * A banner: an IndicatorViewPager whose pages turn by themselves every auto play time, going
 * back to the first page after the last.
 */
public class BannerComponent extends IndicatorViewPager {
    private long autoPlayTime = 3000;

    private final Runnable nextPage = new Runnable() {
        @Override
        public void run() {
            PagerAdapter adapter = viewPager.getAdapter();
            if (adapter != null && adapter.getCount() > 1) {
                viewPager.setCurrentItem((viewPager.getCurrentItem() + 1) % adapter.getCount(), true);
            }
            viewPager.postDelayed(this, autoPlayTime);
        }
    };

    /** With indicatorClickable false a tap on a tab does not change the page. */
    public BannerComponent(Indicator indicator, ViewPager viewPager, boolean indicatorClickable) {
        super(indicator, viewPager);
        if (!indicatorClickable) indicator.setOnItemSelectListener(null);
    }

    public void setAutoPlayTime(long autoPlayTime) {
        this.autoPlayTime = autoPlayTime;
    }

    /** How long one page turn takes, in milliseconds. */
    public void setScrollDuration(final int duration) {
        try {
            Field scroller = ViewPager.class.getDeclaredField("mScroller");
            scroller.setAccessible(true);
            scroller.set(viewPager, new Scroller(viewPager.getContext(), new DecelerateInterpolator()) {
                @Override
                public void startScroll(int startX, int startY, int dx, int dy, int ignored) {
                    super.startScroll(startX, startY, dx, dy, duration);
                }
            });
        } catch (ReflectiveOperationException e) {
            // this ViewPager has no such field: pages turn at its own speed
        }
    }

    public void startAutoPlay() {
        stopAutoPlay();
        viewPager.postDelayed(nextPage, autoPlayTime);
    }

    public void stopAutoPlay() {
        viewPager.removeCallbacks(nextPage);
    }
}

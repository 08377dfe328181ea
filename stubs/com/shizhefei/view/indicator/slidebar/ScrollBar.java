package com.shizhefei.view.indicator.slidebar;

import android.graphics.Canvas;

/**
 * The mark under the current tab of a ScrollIndicatorView.
 */
public interface ScrollBar {

    /** Draws the mark under the tab spanning left..right, on the indicator's bottom edge. */
    void draw(Canvas canvas, int left, int right, int bottom);
}

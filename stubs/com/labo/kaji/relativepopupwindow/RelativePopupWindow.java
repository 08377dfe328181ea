package com.labo.kaji.relativepopupwindow;

import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * A PopupWindow shown at a position relative to an anchor view.
 */
public class RelativePopupWindow extends PopupWindow {

    /** Vertical places: over the anchor's centre, above or below it, or aligned with its top or bottom edge. */
    public static final class VerticalPosition {
        public static final int CENTER = 0;
        public static final int ABOVE = 1;
        public static final int BELOW = 2;
        public static final int ALIGN_TOP = 3;
        public static final int ALIGN_BOTTOM = 4;
    }

    /** Horizontal places: over the anchor's centre, left or right of it, or aligned with its left or right edge. */
    public static final class HorizontalPosition {
        public static final int CENTER = 0;
        public static final int LEFT = 1;
        public static final int RIGHT = 2;
        public static final int ALIGN_LEFT = 3;
        public static final int ALIGN_RIGHT = 4;
    }

    public RelativePopupWindow() {
        super();
    }

    /**
     * Shows the window at the given place relative to the anchor, moved by x and y pixels.
     */
    public void showOnAnchor(View anchor, int vertPos, int horizPos, int x, int y) {
        View content = getContentView();
        View root = anchor.getRootView();
        content.measure(measureSpec(getWidth(), root.getWidth()), measureSpec(getHeight(), root.getHeight()));
        int width = content.getMeasuredWidth();
        int height = content.getMeasuredHeight();
        switch (vertPos) {
            case VerticalPosition.ABOVE: y -= anchor.getHeight() + height; break;
            case VerticalPosition.ALIGN_TOP: y -= anchor.getHeight(); break;
            case VerticalPosition.ALIGN_BOTTOM: y -= height; break;
            case VerticalPosition.CENTER: y -= anchor.getHeight() / 2 + height / 2; break;
            default: break;
        }
        switch (horizPos) {
            case HorizontalPosition.LEFT: x -= width; break;
            case HorizontalPosition.RIGHT: x += anchor.getWidth(); break;
            case HorizontalPosition.ALIGN_RIGHT: x += anchor.getWidth() - width; break;
            case HorizontalPosition.CENTER: x += anchor.getWidth() / 2 - width / 2; break;
            default: break;
        }
        showAsDropDown(anchor, x, y);
    }

    private static int measureSpec(int size, int available) {
        if (size == ViewGroup.LayoutParams.WRAP_CONTENT) {
            return View.MeasureSpec.makeMeasureSpec(available, View.MeasureSpec.AT_MOST);
        }
        return View.MeasureSpec.makeMeasureSpec(size == ViewGroup.LayoutParams.MATCH_PARENT ? available : size,
                View.MeasureSpec.EXACTLY);
    }
}

package com.shizhefei.view.indicator.slidebar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;

/**
 * A picture at its own size, centred under the current tab.
 */
public class DrawableBar implements ScrollBar {
    private final Drawable drawable;

    public DrawableBar(Context context, int drawableRes) {
        drawable = ContextCompat.getDrawable(context, drawableRes);
    }

    @Override
    public void draw(Canvas canvas, int left, int right, int bottom) {
        int width = drawable.getIntrinsicWidth();
        int x = (left + right - width) / 2;
        drawable.setBounds(x, bottom - drawable.getIntrinsicHeight(), x + width, bottom);
        drawable.draw(canvas);
    }
}

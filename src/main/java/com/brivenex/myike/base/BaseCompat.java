package com.brivenex.myike.base;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.widget.TextView;

/**
 * Sizes compound drawables of text views. Sizes and paddings are design pixels of a 3x screen, as
 * in PriceFormatUtils.convertDp: 60 is 20 dp.
 */
public class BaseCompat {

    private static final int LEFT = 0, TOP = 1, RIGHT = 2, BOTTOM = 3;

    private final Context context;

    public BaseCompat(Context context) {
        this.context = context;
    }

    public void setDrawableLeft(TextView textView, int resId, int padding, int size) {
        setDrawablePosition(textView, resId, padding, size, size, LEFT);
    }

    public void setDrawableLeft(TextView textView, int resId, int padding, int width, int height) {
        setDrawablePosition(textView, resId, padding, width, height, LEFT);
    }

    public void setDrawableRight(TextView textView, int resId, int padding, int size) {
        setDrawablePosition(textView, resId, padding, size, size, RIGHT);
    }

    public void setDrawableRight(TextView textView, int resId, int padding, int width, int height) {
        setDrawablePosition(textView, resId, padding, width, height, RIGHT);
    }

    public void setDrawableTop(TextView textView, int resId, int padding, int size) {
        setDrawablePosition(textView, resId, padding, size, size, TOP);
    }

    public void setDrawableBottom(TextView textView, int resId, int padding, int size) {
        setDrawablePosition(textView, resId, padding, size, size, BOTTOM);
    }

    /**
     * Puts the drawable on one side (0 left, 1 top, 2 right, 3 bottom) and clears the others.
     * A selector keeps following the view's state.
     */
    public void setDrawablePosition(TextView textView, int resId, int padding, int width, int height, int position) {
        Drawable[] drawables = new Drawable[4];
        drawables[position] = sized(resId, width, height);
        textView.setCompoundDrawables(drawables[LEFT], drawables[TOP], drawables[RIGHT], drawables[BOTTOM]);
        textView.setCompoundDrawablePadding(convertDp(padding));
    }

    /**
     * A square drawable of the given size; the padding has no text to keep apart here.
     */
    public Drawable getDrawable(int resId, int padding, int size) {
        return sized(resId, size, size);
    }

    public int convertDp(int value) {
        return (int) (value / 3d * context.getResources().getDisplayMetrics().density);
    }

    /**
     * The drawable drawn into a square bitmap of (dimension_dp - nagative_dimension_dp) dp.
     */
    public Bitmap getBitmap(int id, float dimension_dp, float nagative_dimension_dp) {
        int size = (int) ((dimension_dp - nagative_dimension_dp) * context.getResources().getDisplayMetrics().density);
        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Drawable drawable = ContextCompat.getDrawable(context, id);
        drawable.setBounds(0, 0, size, size);
        drawable.draw(new Canvas(bitmap));
        return bitmap;
    }

    private Drawable sized(int resId, int width, int height) {
        Drawable drawable = ContextCompat.getDrawable(context, resId);
        drawable.setBounds(0, 0, convertDp(width), convertDp(height));
        return drawable;
    }
}

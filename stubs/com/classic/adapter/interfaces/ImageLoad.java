package com.classic.adapter.interfaces;

import android.content.Context;
import android.widget.ImageView;

/** Loads the picture at path into the ImageView (for BaseAdapterHelper.setImageUrl). */
public interface ImageLoad {
    void load(Context context, ImageView imageView, String path);
}

/*
 * Loads a drawable resource or a URL into an ImageView through Glide with the same cross-fade and
 * center-crop settings, and clears Glide's disk cache.
 */
package com.brivenex.myike.component;

import android.content.Context;
import android.support.annotation.DrawableRes;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

public class ImageLoader {

    public static void load(Context context, @DrawableRes int resId, ImageView imageView) {
        Glide.with(context)
                .load(resId)
                .crossFade()
                .centerCrop()
                .into(imageView);
    }

    public static void load(Context context, String url, ImageView imageView) {
        Glide.with(context)
                .load(url)
                .crossFade()
                .centerCrop()
                .into(imageView);
    }

    /**
     * 清除 Glide 的磁盘缓存
     */
    public static void clear(Context context) {
        // Glide requires clearDiskCache to run off the main thread, because it deletes files.
        Glide.get(context).clearDiskCache();
    }
}

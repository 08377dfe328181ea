/*
 * Loads the image at a path into an ImageView with Glide, center-cropped and cross-faded, as the
 * adapter library's ImageLoad.
 */
package com.brivenex.myike.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.classic.adapter.interfaces.ImageLoad;

/**
 * Glide加载图片工具类
 */
public class GlideImageLoad implements ImageLoad {

    @Override
    public void load(Context context, ImageView imageView, String path) {
        Glide.with(context).load(path).centerCrop().crossFade().into(imageView) ;
    }
}

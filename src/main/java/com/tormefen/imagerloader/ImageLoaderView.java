package com.tormefen.imagerloader;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.nostra13.universalimageloader.core.assist.ImageSize;

/**
 * An ImageView that loads its picture from a URL, at the given size, showing default_image until
 * it arrives or when it fails.
 */
public class ImageLoaderView extends ImageView {

    public ImageLoaderView(Context context) {
        super(context);
    }

    public ImageLoaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setUrl(String url, ImageSize size, boolean skipMemoryCache) {
        Glide.with(getContext())
                .load(url)
                .placeholder(R.drawable.default_image)
                .error(R.drawable.default_image)
                .override(size.getWidth(), size.getHeight())
                .skipMemoryCache(skipMemoryCache)
                .centerCrop()
                .crossFade()
                .into(this);
    }
}

/*
 * Image view that loads URLs through ImageLoader with Glide request options. Its placeholder and
 * failure drawables come from XML attributes or default images. Resource ids can also be set
 * directly, which bypasses the loader.
 */
package com.evleto.live.component.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import album.ui.ImageLoader;

import images.DefaultImages;

import res.StyleableIds;

import com.bumptech.glide.request.RequestOptions;

public class PhotoView extends AppCompatImageView {
    private int failureRes, loadingRes, placeholderRes;

    public PhotoView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    private void readAttributes(Context context, AttributeSet attributeSet) {
        TypedArray typedArray = context.obtainStyledAttributes(attributeSet, StyleableIds.PhotoView);
        // Each attribute falls back to a default image when absent, and the TypedArray is recycled
        // once it has been read.
        placeholderRes = typedArray.getResourceId(StyleableIds.PhotoView_placeholder, DefaultImages.placeholder);
        loadingRes = typedArray.getResourceId(StyleableIds.PhotoView_loading, DefaultImages.loading);
        failureRes = typedArray.getResourceId(StyleableIds.PhotoView_failure, DefaultImages.failure);
        typedArray.recycle();
    }

    /**
     * Loads the image at a square size of size by size.
     */
    public void setImageSized(String url, int size) {
        loadImage(url, size, size);
    }

    public void loadImage(String url, int width, int height) {
        // The failure image serves both load errors and a null URL, through Glide's error and
        // fallback options. override fixes the decoded size in pixels.
        ImageLoader.loadWithOptions(url, this, new RequestOptions().placeholder(placeholderRes).error(failureRes).fallback(failureRes).override(width, height));
    }

    public void setImage(int resId) {
        super.setImageResource(resId);
    }

    public PhotoView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        readAttributes(context, attributeSet);
    }

    public void setImage(String url) {
        // Same as loadImage but without a size override, so Glide sizes the image to the view.
        ImageLoader.loadWithOptions(url, this, new RequestOptions().placeholder(placeholderRes).error(failureRes).fallback(failureRes));
    }
}

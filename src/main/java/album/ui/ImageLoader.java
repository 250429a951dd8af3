/*
 * Static helpers that start Glide loads into an ImageView with shared placeholder, error and
 * fallback drawables. load and loadSized both build on defaultOptions and end in loadWithOptions,
 * which adds the cache settings and starts the request.
 */
package album.ui;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.request.RequestOptions;

import com.example.album.res.Drawables;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

/**
 * Image loading helpers built on Glide.
 */
public class ImageLoader {

    /**
     * A new instance per call lets callers chain options such as override or centerCrop without
     * affecting other loads.
     */
    public static RequestOptions defaultOptions() {
        return new RequestOptions()
                .placeholder(Drawables.placeholder)
                .error(Drawables.error)
                .fallback(Drawables.fallback);
    }

    public static void load(String imagePath, ImageView imageView) {
        loadWithOptions(imagePath, imageView, defaultOptions());
    }

    public static void loadSized(String imagePath, ImageView imageView, int size) {
        // A single size makes the target square. For example, 360 requests a 360 by 360 image.
        loadWithOptions(imagePath, imageView, defaultOptions().override(size));
    }

    public static void loadWithOptions(String imagePath, ImageView imageView, RequestOptions options) {
        // Memory caching stays on, and Glide's automatic disk strategy picks what to store.
        RequestOptions finalOptions = options
                .skipMemoryCache(false)
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);

        Context context = imageView.getContext();
        // With no context no request is made, and the view keeps whatever it showed before.
        if (context != null) {
            com.bumptech.glide.Glide.with(context)
                    .load(imagePath)
                    .apply(finalOptions)
                    .into(imageView);
        }
    }
}

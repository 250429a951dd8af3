package album.ui;

import android.content.Context;
import android.widget.ImageView;

import c5.h_2;

import com.example.album.res.Drawables;

import m4.j_2;

/**
 * Image loading helpers built on Glide.
 */
public class ImageLoader {

    /**
     * Each call starts from a new options object holding the placeholder, error and fallback
     * drawables, so callers can chain more settings onto it.
     */
    public static h_2 defaultOptions() {
        return new h_2()
                .Z(Drawables.placeholder)
                .i(Drawables.error)
                .j(Drawables.fallback);
    }

    public static void load(String imagePath, ImageView imageView) {
        loadWithOptions(imagePath, imageView, defaultOptions());
    }

    public static void loadSized(String imagePath, ImageView imageView, int size) {
        loadWithOptions(imagePath, imageView, defaultOptions().X(size));
    }

    public static void loadWithOptions(String imagePath, ImageView imageView, h_2 options) {
        h_2 finalOptions = options
                .i0(false)
                .g(j_2.e);

        Context context = imageView.getContext();
        // Without a context nothing is loaded and the view keeps what it showed.
        if (context != null) {
            com.bumptech.glide.b_2.t(context)
                    .t(imagePath)
                    .a(finalOptions)
                    .z0(imageView);
        }
    }
}

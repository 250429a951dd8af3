/*
 * Glide transformation that returns the resource it receives unchanged, through one shared
 * instance cast to any element type.
 */
package app.resource;

import android.content.Context;

import androidx.annotation.NonNull;

import java.security.MessageDigest;

import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.Resource;

public final class EmptyTransformation<T> implements Transformation<T> {
    private static final Transformation<?> INSTANCE = new EmptyTransformation<>();

    private EmptyTransformation() {
    }

    @NonNull
    public static <T> EmptyTransformation<T> getInstance() {
        // The unchecked cast holds for any T, since no method reads values of T.
        return (EmptyTransformation<T>) INSTANCE;
    }

    /**
     * Adds nothing to the digest, so this transformation contributes nothing to Glide's disk cache
     * key.
     */
    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // Do nothing.
    }

    @NonNull
    @Override
    public Resource<T> transform(
            @NonNull Context context,
            @NonNull Resource<T> resource,
            int outWidth,
            int outHeight) {
        return resource;
    }
}

/*
 * Configures and uses the Fresco image pipeline, so initFresco must run before the other methods.
 * initFresco wires two size-capped disk caches, the shared OkHttp client and RGB_565 bitmaps into
 * Fresco.initialize. The loading methods build an ImageRequest for a URL and then take one of two
 * paths. They either bind the request to a SimpleDraweeView through a controller, or hand the
 * decoded bitmap to a subscriber. loadImage and loadImageWithSize funnel into loadImageInternal,
 * and loadBitmap into prefetchImage.
 */
package app.device;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

import com.facebook.drawee.view.SimpleDraweeView;

import network.HttpClientProvider;
import com.facebook.imagepipeline.common.ResizeOptions;

public class FrescoUtils {

    public static void initFresco(Context context) {

        // The main disk cache holds up to 50 MB in a "fresco" folder inside the app's internal
        // cache dir.
        com.facebook.cache.disk.DiskCacheConfig main = com.facebook.cache.disk.DiskCacheConfig.newBuilder(context)

                .setMaxCacheSize(50 * 1024 * 1024)
                .setBaseDirectoryName("fresco")
                .setBaseDirectoryPathSupplier(context::getCacheDir)
                .build();

        // A separate cache for small images, capped at 10 MB, or at 5 MB when disk space runs low.
        com.facebook.cache.disk.DiskCacheConfig small = com.facebook.cache.disk.DiskCacheConfig.newBuilder(context)
                .setBaseDirectoryName("fresco_small")
                .setMaxCacheSize(10 * 1024 * 1024)
                .setMaxCacheSizeOnLowDiskSpace(5 * 1024 * 1024)
                .setBaseDirectoryPathSupplier(() -> context.getCacheDir())
                .build();

        // Set up listeners for monitoring the image pipeline
        com.facebook.common.memory.MemoryTrimmableRegistry listeners = com.facebook.common.memory.NoOpMemoryTrimmableRegistry.getInstance();
        // Both the registry and the listener registered in it are no-op types, so no cache
        // trimming is driven through them.
        listeners.registerMemoryTrimmable(new NoOpListener());


        // RGB_565 stores 2 bytes per pixel instead of the 4 used by ARGB_8888, halving bitmap
        // memory but dropping alpha. Downsampling lets resize options shrink images while they are
        // decoded.
        com.facebook.drawee.backends.pipeline.Fresco.initialize(context, com.facebook.imagepipeline.backends.okhttp3.OkHttpImagePipelineConfigFactory.newBuilder(context,
                HttpClientProvider.getClient()).setMainDiskCacheConfig(main)
                .setSmallImageDiskCacheConfig(small)
                .setMemoryTrimmableRegistry(listeners)
                .setBitmapsConfig(Bitmap.Config.RGB_565)
                .setDownsampleEnabled(true)
                .build());
    }


    public static void prefetchImage(String url, com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber subscriber) {
        com.facebook.imagepipeline.request.ImageRequest request = com.facebook.imagepipeline.request.ImageRequestBuilder.newBuilderWithSource(Uri.parse(url)).setProgressiveRenderingEnabled(true).build();
        // Fetches and fully decodes the image. CallerThreadExecutor adds no thread switch, so the
        // subscriber runs on whichever thread delivers the result.
        com.facebook.drawee.backends.pipeline.Fresco.getImagePipeline().fetchDecodedImage(request, null).subscribe(subscriber, com.facebook.common.executors.CallerThreadExecutor.getInstance());
    }


    public static void loadImage(String url, SimpleDraweeView imageView) {
        loadImageInternal(url, imageView, -1, -1, null);
    }


    public static void loadImageWithSize(String url, SimpleDraweeView imageView, int canvasWidth,
            int canvasHeight) {
        loadImageInternal(url, imageView, canvasWidth, canvasHeight, null);
    }


    public static void loadImageInternal(String url, SimpleDraweeView imageView, int canvasWidth,
            int canvasHeight, final com.facebook.drawee.controller.ControllerListener<com.facebook.imagepipeline.image.ImageInfo> listener) {
        if (url == null) {
            return;
        }
        com.facebook.imagepipeline.request.ImageRequestBuilder requestBuilder = com.facebook.imagepipeline.request.ImageRequestBuilder.newBuilderWithSource(Uri.parse(url));
        requestBuilder.setImageDecodeOptions(com.facebook.imagepipeline.common.ImageDecodeOptions.newBuilder().setBitmapConfig(Bitmap.Config.RGB_565).build());
        // -1 in either dimension means no resize. For example, 200 by 200 asks the decoder for
        // roughly that size instead of the source size.
        if (canvasWidth != -1 && canvasHeight != -1) {
            requestBuilder.setResizeOptions(new ResizeOptions(canvasWidth, canvasHeight));
        }
        // With no view the request is built but never submitted. Passing the old controller lets
        // Fresco reuse it, and the listener may be null.
        if (imageView != null) {
            imageView.setController(((com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder) com.facebook.drawee.backends.pipeline.Fresco.newDraweeControllerBuilder().setImageRequest(requestBuilder.build())
                    .setOldController(imageView.getController()))
                    .setControllerListener(listener)
                    .build());
        }
    }

    public static void loadBitmap(String url, com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber subscriber) {
        prefetchImage(url, subscriber);
    }
}

package app.device;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

import com.facebook.drawee.view.SimpleDraweeView;

import network.HttpClientProvider;
import s7.f_2;

public class FrescoUtils {

    public static void initFresco(Context context) {

        // The two configs share the app cache dir but use different names, "fresco" and
        // "fresco_small". 50 * 1024 * 1024 is 52,428,800.
        w5.c_2 main = w5.c_2.m(context)

                .q(50 * 1024 * 1024)
                .o("fresco")
                .p(context::getCacheDir)
                .n();

        w5.c_2 small = w5.c_2.m(context)
                .o("fresco_small")
                .q(10 * 1024 * 1024)
                .r(5 * 1024 * 1024)
                .p(() -> context.getCacheDir())
                .n();

        // Set up listeners for monitoring the image pipeline
        e6.c_2 listeners = e6.d_2.b();
        // The only listener added is NoOpListener, so these callbacks do nothing.
        listeners.a(new NoOpListener());


        // RGB_565 uses 2 bytes per pixel and has no alpha channel, which halves memory compared
        // with ARGB_8888 but drops transparency.
        o6.c_2.c(context, p7.a_2.a(context,
                HttpClientProvider.getClient()).N(main)
                .Q(small)
                .O(listeners)
                .L(Bitmap.Config.RGB_565)
                .M(true)
                .K());
    }


    public static void prefetchImage(String url, u7.b_2 subscriber) {
        c8.a_2 ic = c8.b_2.u(Uri.parse(url)).E(true).a();
        o6.c_2.a().d(ic, null).c(subscriber, z5.a_2.a());
    }


    /**
     * Passing -1 for both dimensions means no resize is requested.
     */
    public static void loadImage(String url, SimpleDraweeView imageView) {
        loadImageInternal(url, imageView, -1, -1, null);
    }


    public static void loadImageWithSize(String url, SimpleDraweeView imageView, int canvasWidth,
            int canvasHeight) {
        loadImageInternal(url, imageView, canvasWidth, canvasHeight, null);
    }


    public static void loadImageInternal(String url, SimpleDraweeView imageView, int canvasWidth,
            int canvasHeight, final t6.c_2<y7.h_2> listener) {
        // A null url returns silently. With a null imageView the request is built but never
        // attached.
        if (url == null) {
            return;
        }
        c8.b_2 requestBuilder = c8.b_2.u(Uri.parse(url));
        requestBuilder.z(s7.c_2.b().o(Bitmap.Config.RGB_565).a());
        // A resize is requested only when both dimensions differ from -1. For example, (200, -1)
        // loads at full size.
        if (canvasWidth != -1 && canvasHeight != -1) {
            requestBuilder.H(new f_2(canvasWidth, canvasHeight));
        }
        if (imageView != null) {
            imageView.setController(((o6.e_2) o6.c_2.g().C(requestBuilder.a())
                    .b(imageView.getController()))
                    .B(listener)
                    .a());
        }
    }


}

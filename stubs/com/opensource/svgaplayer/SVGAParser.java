// Stand-in for SVGAPlayer's com.opensource.svgaplayer.SVGAParser (downloads and parses .svga
// files). There is no SVGA decoder here: a file that downloads (HTTP 200 with content, fetched
// with the app's HTTP client, RxHttpPlugins' OkHttp) gives an animation of a fixed length that
// shows a plain placeholder (SVGAVideoEntity); a failed download ends in ParseCompletion.onError.
// The download runs on a worker thread and the result comes on the main thread, as the library
// posts it.
package com.opensource.svgaplayer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.net.URL;

import okhttp3.Request;
import okhttp3.Response;
import rxhttp.RxHttpPlugins;

public class SVGAParser {

    public interface ParseCompletion {

        void onComplete(SVGAVideoEntity videoItem);

        void onError();
    }

    private final Handler handler = new Handler(Looper.getMainLooper());

    public SVGAParser(Context context) {
    }

    public void decodeFromURL(URL url, ParseCompletion callback) {
        new Thread(() -> {
            SVGAVideoEntity entity = null;
            Request request = new Request.Builder().url(url).build();
            try (Response response = RxHttpPlugins.getOkHttpClient().newCall(request).execute()) {
                if (response.code() == 200 && response.body() != null && response.body().bytes().length > 0) {
                    entity = new SVGAVideoEntity(url.toString());
                }
            } catch (IOException e) {
                // A failed download is reported as an error below.
            }
            SVGAVideoEntity result = entity;
            handler.post(() -> {
                if (result != null) {
                    callback.onComplete(result);
                } else {
                    callback.onError();
                }
            });
        }, "svga-parser").start();
    }
}

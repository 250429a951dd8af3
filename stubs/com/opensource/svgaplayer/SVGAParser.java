// Stand-in for SVGAPlayer's com.opensource.svgaplayer.SVGAParser (downloads and parses .svga
// files). There is no SVGA decoder here: every decode ends, on the main thread, in
// ParseCompletion.onError, as a failed download or parse does.
package com.opensource.svgaplayer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.net.URL;

public class SVGAParser {

    public interface ParseCompletion {

        void onComplete(SVGAVideoEntity videoItem);

        void onError();
    }

    private final Handler handler = new Handler(Looper.getMainLooper());

    public SVGAParser(Context context) {
    }

    public void decodeFromURL(URL url, ParseCompletion callback) {
        handler.post(callback::onError);
    }
}

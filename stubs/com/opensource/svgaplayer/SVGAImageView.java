// Stand-in for SVGAPlayer's com.opensource.svgaplayer.SVGAImageView (an ImageView that plays an
// SVGADrawable). A started animation shows the drawable's placeholder, described by the
// animation's URL, for the stand-in's fixed length (whatever the loop count), then ends: the
// callback gets onFinished on the main thread, as at the end of the last loop. Without an
// animation set it ends at once. Stopping a running animation also ends it with onFinished.
package com.opensource.svgaplayer;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.ImageView;

public class SVGAImageView extends ImageView {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private SVGACallback callback;
    private boolean animating;
    private final Runnable finish = this::finishAnimation;

    public SVGAImageView(Context context) {
        super(context);
    }

    public SVGAImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCallback(SVGACallback callback) {
        this.callback = callback;
    }

    /** Every animation here plays once for its fixed length, whatever the loop count. */
    public void setLoops(int loops) {
    }

    public boolean isAnimating() {
        return animating;
    }

    public void startAnimation() {
        handler.removeCallbacks(finish);
        animating = true;
        Drawable drawable = getDrawable();
        if (drawable instanceof SVGADrawable) {
            setContentDescription(((SVGADrawable) drawable).videoItem.source);
            handler.postDelayed(finish, SVGAVideoEntity.DURATION_MS);
        } else {
            handler.post(finish);
        }
    }

    public void stopAnimation() {
        if (animating) {
            handler.removeCallbacks(finish);
            finishAnimation();
        }
    }

    private void finishAnimation() {
        animating = false;
        setContentDescription(null);
        SVGACallback c = callback;
        if (c != null) {
            c.onFinished();
        }
    }
}

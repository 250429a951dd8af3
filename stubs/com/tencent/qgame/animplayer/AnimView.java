// Stand-in for Tencent VAP's com.tencent.qgame.animplayer.AnimView (plays alpha MP4
// animations). This machine has no video decoder: a file that exists "plays" for a fixed length,
// the view showing a plain translucent placeholder described by the file's path, and the
// listener gets onVideoStart, then onVideoComplete and onVideoDestroy at the end, from a worker
// thread as the player calls it. A missing file gets onFailed. Stopping a running animation ends it
// with onVideoDestroy.
package com.tencent.qgame.animplayer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.tencent.qgame.animplayer.inter.IAnimListener;
import com.tencent.qgame.animplayer.inter.IFetchResource;
import com.tencent.qgame.animplayer.util.ScaleType;

import java.io.File;

public class AnimView extends FrameLayout {

    private static final int ERROR_TYPE_FILE = 1;
    /** How long every stand-in animation plays, in ms. */
    private static final long DURATION_MS = 1000;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private IAnimListener animListener;
    private boolean running;
    private final Runnable complete = () -> end(true);

    public AnimView(Context context) {
        super(context);
    }

    public AnimView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The placeholder fills the view whatever the scale type. */
    public void setScaleType(ScaleType scaleType) {
    }

    public void setAnimListener(IAnimListener listener) {
        animListener = listener;
    }

    /** No frame is rendered here, so no resource is fetched. */
    public void setFetchResource(IFetchResource fetchResource) {
    }

    /** There is no sound to mute here. */
    public void setMute(boolean mute) {
    }

    public void startPlay(File file) {
        IAnimListener listener = animListener;
        if (file == null || !file.isFile()) {
            if (listener != null) {
                new Thread(() -> listener.onFailed(ERROR_TYPE_FILE, "file not found: " + file), "anim-player").start();
            }
            return;
        }
        handler.post(() -> {
            handler.removeCallbacks(complete);
            running = true;
            setBackgroundColor(0x40FFC0CB);
            setContentDescription(file.getPath());
            if (listener != null) new Thread(listener::onVideoStart, "anim-player").start();
            handler.postDelayed(complete, DURATION_MS);
        });
    }

    public void stopPlay() {
        if (running) {
            handler.removeCallbacks(complete);
            end(false);
        }
    }

    public boolean isRunning() {
        return running;
    }

    private void end(boolean completed) {
        running = false;
        setBackgroundColor(0);
        setContentDescription(null);
        IAnimListener listener = animListener;
        if (listener == null) return;
        new Thread(() -> {
            if (completed) listener.onVideoComplete();
            listener.onVideoDestroy();
        }, "anim-player").start();
    }
}

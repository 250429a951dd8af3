// Stand-in for Tencent VAP's com.tencent.qgame.animplayer.AnimView (plays alpha MP4
// animations). This machine has no video decoder: a started file is not played, and the listener
// gets onFailed from a worker thread, as the player reports a file it cannot open or decode.
package com.tencent.qgame.animplayer;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.tencent.qgame.animplayer.inter.IAnimListener;
import com.tencent.qgame.animplayer.inter.IFetchResource;
import com.tencent.qgame.animplayer.util.ScaleType;

import java.io.File;

public class AnimView extends FrameLayout {

    private static final int ERROR_TYPE_FILE = 1;
    private static final int ERROR_TYPE_DECODE = 2;

    private IAnimListener animListener;

    public AnimView(Context context) {
        super(context);
    }

    public AnimView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Nothing is rendered here. */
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
        if (listener == null) {
            return;
        }
        boolean exists = file != null && file.isFile();
        new Thread(() -> {
            if (exists) {
                listener.onFailed(ERROR_TYPE_DECODE, "no video decoder on this device");
            } else {
                listener.onFailed(ERROR_TYPE_FILE, "file not found: " + file);
            }
        }, "anim-player").start();
    }

    public void stopPlay() {
    }

    public boolean isRunning() {
        return false;
    }
}

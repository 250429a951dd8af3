// Stand-in for the Agora RTC SDK's io.agora.rtc2.video.VideoCanvas: the view a user's video is drawn
// into (a SurfaceView or TextureView the app creates; null unbinds the user).
package io.agora.rtc2.video;

import android.view.View;

public class VideoCanvas {

    public static final int RENDER_MODE_HIDDEN = 1;

    public View view;
    public int renderMode;
    public int uid;
    /** 0: auto, 1: mirrored, 2: not mirrored. */
    public int mirrorMode;

    public VideoCanvas(View view, int renderMode, int uid) {
        this.view = view;
        this.renderMode = renderMode;
        this.uid = uid;
    }
}

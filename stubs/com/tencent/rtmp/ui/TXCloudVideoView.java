// Stand-in for the Tencent LiteAV SDK's com.tencent.rtmp.ui.TXCloudVideoView (the view a player
// renders into). No video is rendered on this machine: while a stream plays it shows a plain dark
// placeholder, described by the stream's URL.
package com.tencent.rtmp.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class TXCloudVideoView extends FrameLayout {

    public TXCloudVideoView(Context context) {
        super(context);
    }

    public TXCloudVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Shows the placeholder for a playing stream, or clears it for null. */
    public void showStream(String url) {
        setBackgroundColor(url == null ? 0 : 0xFF303040);
        setContentDescription(url);
    }

    /** Releases the rendering surface; there is none here. */
    public void onDestroy() {
    }
}

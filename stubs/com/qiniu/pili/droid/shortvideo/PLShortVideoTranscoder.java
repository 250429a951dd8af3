// Stand-in for the Qiniu short-video SDK's com.qiniu.pili.droid.shortvideo.PLShortVideoTranscoder.
// This machine has no video codec: a transcode is not run, and the listener gets
// onSaveVideoFailed from a worker thread, as the SDK reports a video it cannot decode.
package com.qiniu.pili.droid.shortvideo;

import android.content.Context;

public class PLShortVideoTranscoder {

    /** Error code passed to onSaveVideoFailed: no codec to transcode with. */
    private static final int ERROR_NO_CODEC = -1;

    public PLShortVideoTranscoder(Context context, String srcPath, String dstPath) {
    }

    /** Returns true when the transcode was started. */
    public boolean transcode(int width, int height, int bitrate, boolean reverse, PLVideoSaveListener listener) {
        new Thread(() -> listener.onSaveVideoFailed(ERROR_NO_CODEC), "video-transcoder").start();
        return true;
    }

    /** Cancels a running transcode; none runs here. */
    public void cancelTranscode() {
    }
}

// Stand-in for the Tencent LiteAV SDK's com.tencent.rtmp.TXVodPlayer (video-on-demand player).
// This machine has no video decoder, so a started video never plays: as the SDK does when it
// cannot load a video, the registered listener gets PLAY_ERR_NET_DISCONNECT (-2301) on the main
// thread, and the player stops.
package com.tencent.rtmp;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.tencent.rtmp.ui.TXCloudVideoView;

public class TXVodPlayer {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private ITXVodPlayListener listener;
    private boolean loop;

    public TXVodPlayer(Context context) {
    }

    public void setPlayerView(TXCloudVideoView view) {
    }

    public void setVodListener(ITXVodPlayListener listener) {
        this.listener = listener;
    }

    /** Nothing is cached here. */
    public void setConfig(TXVodPlayConfig config) {
    }

    public void setLoop(boolean loop) {
        this.loop = loop;
    }

    public boolean isLoop() {
        return loop;
    }

    /** Nothing is rendered here. */
    public void setRenderMode(int mode) {
    }

    /** Returns 0 when the video was started, -1 for an empty URL. */
    public int startPlay(String url) {
        handler.removeCallbacksAndMessages(null);
        if (url == null || url.isEmpty()) {
            return -1;
        }
        handler.post(() -> {
            ITXVodPlayListener l = listener;
            if (l != null) {
                Bundle param = new Bundle();
                param.putString("EVT_MSG", "no video decoder on this device");
                l.onPlayEvent(this, TXLivePlayer.PLAY_ERR_NET_DISCONNECT, param);
            }
        });
        return 0;
    }

    public int stopPlay(boolean isNeedClearLastImg) {
        handler.removeCallbacksAndMessages(null);
        return 0;
    }

    /** Seeks to the given second; nothing is playing here. */
    public void seek(int time) {
    }
}

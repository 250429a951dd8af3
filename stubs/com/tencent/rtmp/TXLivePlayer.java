// Stand-in for the Tencent LiteAV SDK's com.tencent.rtmp.TXLivePlayer (live stream player).
// This machine has no stream decoder, so a started stream never plays: as the SDK does when it
// cannot reach a stream, the registered listener gets PLAY_ERR_NET_DISCONNECT (-2301) on the main
// thread, and the player stops.
package com.tencent.rtmp;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.tencent.rtmp.ui.TXCloudVideoView;

public class TXLivePlayer {

    public static final int PLAY_TYPE_LIVE_FLV = 1;

    static final int PLAY_ERR_NET_DISCONNECT = -2301;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private ITXLivePlayListener listener;
    private boolean playing;
    private boolean paused;

    public TXLivePlayer(Context context) {
    }

    public void setPlayerView(TXCloudVideoView view) {
    }

    public void setPlayListener(ITXLivePlayListener listener) {
        this.listener = listener;
    }

    /** There is no sound to mute here. */
    public void setMute(boolean mute) {
    }

    /** Returns 0 when the stream was started, -1 for an empty URL. */
    public int startPlay(String url, int type) {
        handler.removeCallbacksAndMessages(null);
        if (url == null || url.isEmpty()) {
            return -1;
        }
        playing = true;
        paused = false;
        handler.post(() -> {
            playing = false;
            ITXLivePlayListener l = listener;
            if (l != null) {
                Bundle param = new Bundle();
                param.putString("EVT_MSG", "no stream decoder on this device");
                l.onPlayEvent(PLAY_ERR_NET_DISCONNECT, param);
            }
        });
        return 0;
    }

    public int stopPlay(boolean isNeedClearLastImg) {
        handler.removeCallbacksAndMessages(null);
        playing = false;
        paused = false;
        return 0;
    }

    public void pause() {
        paused = true;
    }

    public void resume() {
        paused = false;
    }

    public boolean isPlaying() {
        return playing && !paused;
    }
}

// Stand-in for the Tencent LiteAV SDK's com.tencent.rtmp.TXLivePlayer (live stream player), a
// renderer this machine lacks: a started stream "plays" at once. The registered listener gets the
// SDK's play-begin (2004) and first-frame (2003) events on the main thread, and the player's view
// shows a plain placeholder labelled with the stream's URL until the player stops. Like a network stream, a playing
// one breaks when the device loses its network: the listener gets the SDK's disconnect error (-2301).
package com.tencent.rtmp;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.tencent.rtmp.ui.TXCloudVideoView;

public class TXLivePlayer {

    public static final int PLAY_TYPE_LIVE_FLV = 1;

    static final int PLAY_ERR_NET_DISCONNECT = -2301;
    static final int PLAY_EVT_RCV_FIRST_I_FRAME = 2003;
    static final int PLAY_EVT_PLAY_BEGIN = 2004;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Context context;
    private BroadcastReceiver network;
    private ITXLivePlayListener listener;
    private TXCloudVideoView view;
    private boolean playing;
    private boolean paused;

    public TXLivePlayer(Context context) {
        this.context = context == null ? null : context.getApplicationContext();
    }

    public void setPlayerView(TXCloudVideoView view) {
        this.view = view;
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
        if (view != null) view.showStream(url);
        watchNetwork();
        handler.post(() -> {
            ITXLivePlayListener l = listener;
            if (l != null) {
                l.onPlayEvent(PLAY_EVT_PLAY_BEGIN, new Bundle());
                l.onPlayEvent(PLAY_EVT_RCV_FIRST_I_FRAME, new Bundle());
            }
        });
        return 0;
    }

    private void watchNetwork() {
        if (network != null || context == null) return;
        network = new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                ConnectivityManager cm = (ConnectivityManager) c.getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
                ITXLivePlayListener l = listener;
                if (playing && (info == null || !info.isConnected())) {
                    playing = false;
                    if (l != null) l.onPlayEvent(PLAY_ERR_NET_DISCONNECT, new Bundle());
                }
            }
        };
        context.registerReceiver(network, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    public int stopPlay(boolean isNeedClearLastImg) {
        handler.removeCallbacksAndMessages(null);
        if (view != null && isNeedClearLastImg) view.showStream(null);
        playing = false;
        paused = false;
        if (network != null) {
            context.unregisterReceiver(network);
            network = null;
        }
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

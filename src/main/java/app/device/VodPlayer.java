/*
 * An on-demand video player that records each URL passed to startPlay before delegating, and
 * destroys its attached video view when playback stops.
 */
package app.device;

import android.content.Context;

import com.tencent.rtmp.TXVodPlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;

public class VodPlayer extends TXVodPlayer {

    private String url;
    private TXCloudVideoView playerView;

    public VodPlayer(Context context) {
        super(context);
    }

    @Override
    public void setPlayerView(TXCloudVideoView playerView) {
        this.playerView = playerView;
        super.setPlayerView(playerView);
    }

    @Override
    public int startPlay(String url) {
        this.url = url;
        return super.startPlay(url);
    }

    @Override
    public int stopPlay(boolean isNeedClearLastImg) {
        // The view is destroyed before the base player stops, while the field keeps pointing at
        // it.
        if (playerView != null) {
            playerView.onDestroy();
        }
        return super.stopPlay(isNeedClearLastImg);
    }

}

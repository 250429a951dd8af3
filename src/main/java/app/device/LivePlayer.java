/*
 * A live-stream player that remembers the last URL given to playUrl so that playCurrentUrl can
 * start it again, always in FLV live mode. It destroys its video view on stopPlay.
 */
package app.device;

import android.content.Context;

import com.tencent.rtmp.TXLivePlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;

public class LivePlayer extends TXLivePlayer {

    private String url;
    private TXCloudVideoView playerView;

    public LivePlayer(Context context) {
        super(context);
    }

    public String getUrl() {
        return url;
    }

    public int playUrl(String url) {
        this.url = url;
        return super.startPlay(url, PLAY_TYPE_LIVE_FLV);
    }

    public int playCurrentUrl() {
        // Before any playUrl call, the stored url is null.
        return super.startPlay(url, PLAY_TYPE_LIVE_FLV);
    }

    @Override
    public void setPlayerView(TXCloudVideoView playerView) {
        this.playerView = playerView;
        super.setPlayerView(playerView);
    }

    @Override
    public int stopPlay(boolean isNeedClearLastImg) {
        // The view is destroyed before the base player stops; the field still holds it afterwards.
        if (playerView != null) {
            playerView.onDestroy();
        }
        return super.stopPlay(isNeedClearLastImg);
    }
}

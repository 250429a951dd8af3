/*
 * Shows a muted live stream in this view through a player created once inflation finishes, and
 * hides or shows an optional cover view as the player reports events. Playback is paused when the
 * view leaves the window.
 */
package com.evleto.live.component.view;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;

import com.tencent.rtmp.ITXLivePlayListener;
import com.tencent.rtmp.TXLivePlayer;

public class HomeAnchorView extends RoundCornerVideoView {

    private TXLivePlayer player;

    private PictureView coverView;

    public HomeAnchorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private void handlePlayEvent(int event) {
        if (coverView == null) {
            return;
        }

        // Event 2004 hides the cover and 2007 shows it again; other events leave it unchanged, as
        // does a null cover.
        if (event == 2004) {
            coverView.setVisibility(GONE);
        } else if (event == 2007) {
            coverView.setVisibility(VISIBLE);
        }
    }

    /**
     * Valid only after onFinishInflate, which creates the player.
     */
    public boolean isPlaying() {
        return player.isPlaying();
    }

    public void pauseIfPlaying() {
        if (isPlaying()) {
            player.pause();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        pauseIfPlaying();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        player = new TXLivePlayer(getContext());
        player.setMute(true);
        player.setPlayerView(this);
        player.setPlayListener(new ITXLivePlayListener() {
            @Override
            public void onPlayEvent(int event, Bundle bundle) {
                handlePlayEvent(event);
            }

            @Override
            public void onNetStatus(Bundle bundle) {

            }
        });
    }

    public void setCoverView(PictureView coverView) {
        this.coverView = coverView;
    }
}

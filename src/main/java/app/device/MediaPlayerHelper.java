/*
 * Plays one sound at a time from a URL through a single static MediaPlayer. play stops and
 * releases the previous player, then prepares the new one asynchronously, and the prepared, error
 * and completion callbacks start or release it. Callbacks compare against the field to tell the
 * current player from one already replaced.
 */
package app.device;

import android.media.MediaPlayer;

public class MediaPlayerHelper {
    private static MediaPlayer player;

    public interface Callback {
        void onDone();
    }

    private static void onPrepared(MediaPlayer mediaPlayer) {
        // A player replaced by a later play call is not started when its preparation finishes.
        if (player == mediaPlayer) {
            mediaPlayer.start();
        }
    }

    private static boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
        mediaPlayer.reset();
        mediaPlayer.release();
        return false;
    }

    private static void onCompletion(MediaPlayer mp) {
        mp.release();
        if (player == mp) {
            player = null;
        }
    }

    /**
     * 播放声音
     *
     * @param url 播放地址
     */
    public static void play(String url) {
        try {
            if (url == null || url.length() == 0) {
                return;
            }

            // The old player is released before the field is overwritten.
            stop();
            player = new MediaPlayer();
            player.setDataSource(url);
            player.setOnPreparedListener(mp -> onPrepared(mp));
            player.setOnErrorListener((mp, what, extra) -> onError(mp, what, extra));
            player.setOnCompletionListener(mp -> onCompletion(mp));
            player.prepareAsync();
        } catch (Exception e) {
            // setDataSource throws on a bad source, and so the partly set up player is released
            // and cleared.
            if (player != null) {
                player.release();
                player = null;
            }
        }
    }

    public static void stop() {
        if (player == null) {
            return;
        }
        try {
            // Only a player that is playing is stopped; every player is released and the field is
            // cleared.
            if (player.isPlaying()) {
                player.stop();
            }
            player.reset();
        } catch (IllegalStateException e) {
        }
        player.release();
        player = null;
    }
}

/*
 * Plays audio from a URL through one MediaPlayer that is created on first use, and ties its
 * teardown to a lifecycle. The constructor registers the instance as an observer. play keeps the
 * caller's callback, stops any current playback, resets the player and prepares the new source
 * asynchronously, starting it once prepared. When the configured stop event arrives, playback
 * stops, the kept callback gets null if anything was playing, and the player is released so that
 * the next play builds a new one.
 */
package com.evleto.live.manager

import android.media.AudioManager
import android.media.MediaPlayer
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import app.res.StringRes
import app.device.ToastUtils
import java.io.IOException

class VoicePlayer(lifecycleOwner: LifecycleOwner,
                  private val stopEvent: Lifecycle.Event = Lifecycle.Event.ON_PAUSE) : LifecycleEventObserver {
    private var currentUrl: String? = null

    private var mediaPlayer: MediaPlayer? = null
    private var errorCallback: ((Throwable?) -> Unit)? = null

    init {
        lifecycleOwner.lifecycle.addObserver(this)
    }

    fun play(url: String, callback: ((Throwable?) -> Unit)?) {
        try {
            errorCallback = callback
            // The player is reused across calls; after releasePlayer clears it, the next call
            // creates a fresh one.
            val player = mediaPlayer ?: MediaPlayer().apply {
                setAudioStreamType(AudioManager.STREAM_MUSIC)
            }.also { mediaPlayer = it }

            // Playing the same url again while it is still playing stops it
            if (currentUrl != null && currentUrl == url){
                // If the same URL has finished or was stopped, control falls through and plays it
                // again from the start.
                if (player.isPlaying) {
                    player.stop()
                    callback?.invoke(null)
                    return
                }
            }
            stop()
            // A MediaPlayer must be reset before setDataSource can take a new source.
            player.reset()

            player.setOnErrorListener { mp, what, extra ->
                callback?.invoke(IOException("MediaPlayer error what=$what extra=$extra"))
                ToastUtils.showResToast(StringRes.voice_play_error)
                mp.reset()
                // Returning true marks the error as handled, so the player does not also fire the
                // completion listener.
                return@setOnErrorListener true
            }
            player.setOnCompletionListener {
                callback?.invoke(null)
            }
            player.setOnPreparedListener {
                it.start()
            }
            player.setDataSource(url)
            player.prepareAsync()
            // The URL is recorded only after setDataSource succeeds, so an IOException keeps the
            // previous URL.
            currentUrl = url
        } catch (e: IOException) {
            callback?.invoke(e)
        }
    }

    fun stop(): Boolean {
        // No player yields false, and true means something was playing and has just been stopped.
        val need = mediaPlayer?.isPlaying ?: return false
        if (need) {
            mediaPlayer?.stop()
        }
        return need
    }

    private fun releasePlayer() {
        mediaPlayer?.reset()
        mediaPlayer?.release()
        mediaPlayer = null
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == stopEvent) {
            if (stop()) {
                errorCallback?.invoke(null)
            }
            releasePlayer()
        }
        if (event == Lifecycle.Event.ON_DESTROY) {
            source.lifecycle?.removeObserver(this)
        }
    }
}

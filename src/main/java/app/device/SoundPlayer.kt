/*
 * Plays one raw sound resource through a single shared MediaPlayer and notifies the latest
 * caller's Callback when playback completes. Each play call stops any running playback and
 * prepares asynchronously, and the prepared listener starts it. An error drops the player, so the
 * next call builds a new one.
 */
package app.device

import android.content.Context
import android.media.MediaPlayer
import app.device.MediaPlayerHelper.Callback
import app.res.SoundIds

object SoundPlayer {

  private var state = 1

  private var player: MediaPlayer? = null

  // The latest caller's callback, which the completion listener notifies.
  private var callback: Callback? = null

  @JvmStatic
  fun play(context: Context, callback: Callback?) {
    this.callback = callback
    try {
      // The player and its listeners are built only on the first call, so later calls reuse them.
      var player: MediaPlayer = this.player ?: MediaPlayer().apply {
        val descriptor = context.resources.openRawResourceFd(SoundIds.sound)
        setDataSource(descriptor.fileDescriptor, descriptor.startOffset, descriptor.length)
        state = 2
        // The descriptor is closed once setDataSource has taken its range.
        descriptor.close()
        isLooping = false
        setAudioStreamType(3)
        setOnErrorListener { _, _, _ ->
          state = 0

          reset()

          // With player null, the next play call rebuilds the player from the resource.
          this@SoundPlayer.player = null
          state = 1

          false
        }
        setOnCompletionListener {
          state = 128

          stop()

          state = 64

          this@SoundPlayer.callback?.onDone()
        }
        setOnPreparedListener {
          state = 8

          start()

          state = 16
        }


        this@SoundPlayer.player = this

      }

      if (player.isPlaying) {
        // A stopped player must be prepared again before it can start, so this falls through to
        // prepareAsync.
        player.stop()

        state = 64
      }

      // State 4 is set only here, so a call made while a prepare is pending does not prepare
      // twice.
      if (state != 4) {
        player.prepareAsync()

        state = 4
      }

    } catch (e: Exception) {
      e.printStackTrace()
    }
  }
}

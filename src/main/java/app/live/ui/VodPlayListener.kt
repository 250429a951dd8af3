/*
 * Updates the video player views from TXVodPlayer event callbacks. Events 2004 and 2014 hide the
 * cover and loading views, and 2007 shows the loading animation. Event 2005 moves the seek bar and
 * the time labels. Every callback writes to the binding supplied by its creator, and onNetStatus
 * only logs.
 */
package app.live.ui

import android.os.Bundle
import android.util.Log
import android.view.View
import app.databinding.VideoPlayerBinding2
import app.navigation.loadRemoteWebp
import app.util.DurationFormatter
import com.tencent.rtmp.ITXVodPlayListener
import com.tencent.rtmp.TXVodPlayer

class VodPlayListener(
	private val binding: VideoPlayerBinding2
) : ITXVodPlayListener {

	override fun onNetStatus(player: TXVodPlayer?, status: Bundle?) {
		Log.e("ABC","p0=$player p1=$status")
	}

	override fun onPlayEvent(player: TXVodPlayer?, event: Int, param: Bundle) {
		Log.e("ABC","player=$player event=$event param=$param")
		when (event) {
			2004 -> {
				binding.photoView.visibility = View.GONE
				binding.pictureView.visibility = View.GONE
			}

			2005 -> {
				// All three values are milliseconds and the seek bar uses them directly. The
				// playable duration becomes the secondary progress.
				val current = param.getInt("EVT_PLAYABLE_DURATION_MS")
				val playProgress = param.getInt("EVT_PLAY_PROGRESS_MS")
				val playDuration = param.getInt("EVT_PLAY_DURATION_MS")
				binding.seekBar.max = playDuration
				binding.seekBar.progress = playProgress
				binding.seekBar.secondaryProgress = current
				// The labels get whole seconds by truncating division, for example 65400 ms
				// becomes 65 before formatting.
				binding.titleText.text = DurationFormatter.formatDuration(
					(playProgress / 1000).toLong(), false
				)
				binding.timeText.text = DurationFormatter.formatDuration(
					(playDuration / 1000).toLong(), false
				)
			}

			2007 -> {
				binding.pictureView.loadRemoteWebp("loading.webp")
				binding.pictureView.visibility = View.VISIBLE
			}

			2014 -> {
				binding.photoView.visibility = View.GONE
				binding.pictureView.visibility = View.GONE
			}
		}
	}

}

/*
 * Plays a video full screen in a dialog, reading the video URL, cover URL and duration from
 * arguments written by create. onCreate configures the lazily built VodPlayer before any view
 * exists. onBindingCreated shows the cover and loading image, attaches the video view and a
 * VodPlayListener that updates the same binding, then starts playback. onDestroyView stops
 * playback, and a tap on the root view closes the dialog.
 */
package app.live.ui

import android.app.Dialog
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.SeekBar
import androidx.core.os.bundleOf
import app.databinding.VideoPlayerBinding2
import app.device.VodPlayer
import app.device.WindowUtils
import app.dialog.ClickableBindingDialogFragment
import app.dialog.DialogWindowHelper
import app.navigation.argument
import app.navigation.loadRemoteWebp
import app.navigation.stringArgument
import app.res.LayoutRes
import app.util.DurationFormatter
import com.tencent.rtmp.TXVodPlayConfig

class VodPlayerDialog : ClickableBindingDialogFragment<VideoPlayerBinding2>() {

	private val videoUrl by stringArgument("videoUrl")
	private val coverUrl by stringArgument("coverUrl")
	/**
	 * This value goes to the same formatter that VodPlayListener feeds whole seconds, and the
	 * label shows it until the first progress event.
	 */
	private val duration: Long by argument("duration", 0L)

	/**
	 * The player is lazy so it is built on first use in onCreate, after activity is attached.
	 */
	private val player: VodPlayer by lazy {
		VodPlayer(activity)
	}

	companion object Factory {
		/**
		 * When coverUrl is omitted it defaults to videoUrl.
		 */
		fun create(
			videoUrl: String,
			duration: Long,
			coverUrl: String = videoUrl
		): VodPlayerDialog {
			val dialog = VodPlayerDialog()
			dialog.arguments = bundleOf(
				"videoUrl" to videoUrl,
				"coverUrl" to coverUrl,
				"duration" to duration,
			)
			return dialog
		}
	}

	private fun onCloseClicked(v: View) {
		dismiss()
	}

	override fun onDestroyView() {
		super.onDestroyView()
		// Stopping here ends playback together with the view it renders into.
		player.stopPlay(true)
	}

	override fun onBindingCreated(binding: VideoPlayerBinding2, savedInstanceState: Bundle?) {
		binding.root.setOnClickListener(this::onCloseClicked)

		binding.photoView.setImage(coverUrl)
		binding.pictureView.loadRemoteWebp("loading.webp")

		binding.timeText.text = DurationFormatter.formatDuration(duration, false)

		binding.seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
			override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
				// Only user drags seek, so progress updates made by VodPlayListener do not feed
				// back. The bar is in milliseconds, so 90500 seeks to second 90.
				if (fromUser) {
					player.seek(progress / 1000)
				}
			}

			override fun onStartTrackingTouch(seekBar: SeekBar) {
			}

			override fun onStopTrackingTouch(seekBar: SeekBar) {
			}

		})
		// The view and listener are attached before startPlay so the first events reach
		// VodPlayListener.
		player.setPlayerView(binding.videoView)
		player.setVodListener(VodPlayListener(binding))
		player.startPlay(videoUrl)
	}

	override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
		val dialog = super.onCreateDialog(savedInstanceState)
		dialog.window?.run {
			WindowUtils.makeStatusBarTransparent(this)
			navigationBarColor = Color.TRANSPARENT
			// The display cutout mode is set only on Android P and later.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
				attributes = attributes.apply {
					DialogWindowHelper.setCutoutMode(this, WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES)
				}
			}
		}
		return dialog
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		setStyle(
			STYLE_NORMAL,
			android.R.style.Theme_Black_NoTitleBar_Fullscreen
		)
		setLayoutId(LayoutRes.dialog_video_player)
		// These player settings are applied in onCreate, before onBindingCreated starts playback.
		// The cache keeps at most 10 items.
		val config = TXVodPlayConfig().apply {
			setCacheFolderPath("${requireContext().externalCacheDir}/VideoCache/")
			maxCacheItems = 10
		}
		player.setConfig(config)
		player.isLoop = true
		player.setRenderMode(1)
	}


}

/*
 * Shows one seat of a voice room: the occupant's head image, seat number, name, optional title and
 * speaking animation, plus optional remote video from an RtcEngine. Video state is the single
 * reusable SurfaceView in surfaceView and whether it is currently a child of flVideo. showSpeaking
 * and hideSpeaking pick their animation view from flVideo.childCount, so they must be called in
 * step with attaching or removing the video. userId holds -1 when the seat has no user:
 * bindRemoteVideo sets it, and removeVideo and setNumberText(-1) reset it.
 */
package com.evleto.live.component.view

import android.content.Context
import android.util.AttributeSet
import android.view.SurfaceView
import android.view.View
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import app.R
import app.databinding.FrameGridBinding
import app.navigation.inflateBinding
import app.navigation.isAnimating
import app.navigation.loadAssetWebp
import app.navigation.removeFromParent
import io.agora.rtc2.RtcEngine
import io.agora.rtc2.video.VideoCanvas

class VoiceSeatView constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr) {
    private val binding = inflateBinding<FrameGridBinding>(R.layout.voiceSeatLayout)
    /**
     * Created lazily by bindRemoteVideo and kept for reuse afterwards.
     */
    private var surfaceView: SurfaceView? = null
    private var majorMic: Boolean = false
    var head: String? = null
    var userId: Long = -1

    fun removeVideo() {
        userId = -1
        // Only detaches the renderer; surfaceView is kept so that a later bindRemoteVideo can
        // reuse it.
        binding.flVideo.removeView(surfaceView)
    }

    val isMajorMic: Boolean
        get() {
            return majorMic
        }

    fun setMicVisible(visible: Boolean) {
        // Hiding first clears the speaking animation from whichever view is currently showing it.
        hideSpeaking()
        binding.imageView.isVisible = visible
    }

    /**
     * True shows the head picture and hides pictureView3 and textView1; false hides the head
     * picture and pictureView2 as well as textView1.
     */
    fun showSeatState(majorSeat: Boolean): FrameGridBinding {
        if (majorSeat) {
            binding.pictureView3.visibility = View.GONE
            binding.pictureView1.isVisible = true
            binding.textView1.visibility = View.GONE
        } else {
            binding.pictureView2.visibility = View.GONE
            binding.pictureView1.visibility = View.GONE
            binding.textView1.visibility = View.GONE
        }
        return binding
    }

    /**
     * True detaches the renderer from flVideo and false re-parents it into flVideo; showSeatState
     * then receives the same flag.
     */
    fun toggleVideoView(visible: Boolean): FrameGridBinding {
        if (visible) {
            binding.flVideo.removeView(surfaceView)
        } else {
            // A View can have only one parent, and addView throws IllegalStateException for a
            // child that still has one, so the renderer is detached first.
            surfaceView.removeFromParent()
            binding.flVideo.addView(surfaceView)
        }
        showSeatState(visible)
        return binding
    }

    fun setHeadText(head: String, hideHead: Boolean): FrameGridBinding {
        // The image is loaded and head is stored even when hideHead hides the picture.
        binding.pictureView1.loadImageSquare(head, 42)
        this.head = head
        if (hideHead) {
            binding.pictureView1.visibility = View.GONE
        } else {
            binding.pictureView1.isVisible = true
            binding.textView1.visibility = View.GONE
        }
        return binding
    }

    fun setNumberText(number: Int): FrameGridBinding {
        // -1 clears the seat back to its empty state
        if (number == -1) {
            binding.pictureView2.visibility = View.GONE
            binding.pictureView3.visibility = View.GONE
            binding.pictureView1.visibility = View.GONE
            binding.imageView.visibility = View.GONE
            binding.textView1.isVisible = true
            head = null
            // Also clears the occupant's name, which setName writes to the same view.
            binding.textView3.text = ""
            userId = -1
        } else {
            binding.textView2.text = number.toString()
        }
        return binding
    }

    fun setName(name: String) {
        binding.textView3.text = name
    }

    fun setMajorMic(majorMic: Boolean) {
        this.majorMic = majorMic
    }

    var title: String
        get() {
            return binding.textView4.text.toString()
        }
        set(value) {
            binding.textView4.text = value
            // A blank title, for example " ", hides textView4 while still setting it as its text.
            binding.textView4.isVisible = !value.isBlank()
        }

    val flVideoView: FrameLayout
        get() {
            return binding.flVideo
        }

    fun bindRemoteVideo(userId: Long, rtcEngine: RtcEngine, addView : Boolean) {
        this.userId = userId
        // The local copy lets the compiler smart-cast it to non-null after the check below.
        var surfaceView = this.surfaceView
        // the renderer view is created once and reused for later remote users
        if(surfaceView == null) {
            surfaceView = RtcEngine.CreateRendererView(context)
            // MATCH_PARENT, so the renderer fills flVideo.
            val lp = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
            // With both flags false the surface stays behind the window, so the seat's other views
            // draw over the video.
            surfaceView.setZOrderOnTop(false)
            surfaceView.setZOrderMediaOverlay(false)
            surfaceView.layoutParams = lp
            this.surfaceView = surfaceView
        }
        // Detaching here lets the same renderer move between parents without an
        // IllegalStateException.
        surfaceView.removeFromParent()
        // RENDER_MODE_HIDDEN scales the video to fill the view and crops the excess; the Long
        // userId is passed as an Int uid.
        rtcEngine.setupRemoteVideo(VideoCanvas(surfaceView, VideoCanvas.RENDER_MODE_HIDDEN, userId.toInt()))
        // With addView false the stream is bound to the renderer but not shown;
        // toggleVideoView(false) can attach it later.
        if(addView) {
            binding.flVideo.addView(surfaceView)
        }
    }

    fun showSpeaking(): FrameGridBinding {
        val view =
                if (binding.flVideo.childCount == 0) binding.pictureView2 else binding.pictureView3
        // Skipping the load while the animation is already playing keeps repeated calls from
        // restarting it.
        if (!view.isAnimating) {
            view.loadAssetWebp(
                    if (binding.flVideo.childCount == 0) "speaking1.webp" else "speaking2.webp"
            )
        }
        view.isVisible = true
        return binding
    }

    fun hideSpeaking(): FrameGridBinding {
        val view =
                if (binding.flVideo.childCount == 0) binding.pictureView2 else binding.pictureView3
        view.visibility = View.GONE
        return binding
    }
}

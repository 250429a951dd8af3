/*
 * Shows a sticker image with an editable caption that can be dragged and flung over its parent
 * while live mode is on. A GestureDetector turns touches into translations; a fling runs an
 * OverScroller in screen coordinates that computeScroll applies step by step, hiding the view if
 * it ends fully off screen. The position is sent through SocketManager as fractions of the parent
 * size, after a 50 ms debounce that restarts on each new request. Blank content clears the
 * sticker, and bindSticker restores a saved position or places a new sticker.
 */
package com.evleto.live.component.view

import android.content.Context
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.VelocityTracker
import android.view.View
import android.view.ViewConfiguration
import android.view.animation.DecelerateInterpolator
import android.widget.OverScroller
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import com.evleto.live.model.Sticker
import app.databinding.InputPictureBinding
import app.device.DensityUtil
import app.device.KeyboardUtils
import app.socket.SocketManager
import java.util.concurrent.TimeUnit
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.disposables.Disposable
import com.rxjava.rxlife.RxLife
import com.rxjava.rxlife.lifeOnMain

class StickerLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {
    private val binding: InputPictureBinding by lazy {
        DataBindingUtil.bind<InputPictureBinding>(
            this
        )!!
    }
    /**
     * Fling limits come from ViewConfiguration in init: the minimum gates startFling and the
     * maximum caps computed velocity.
     */
    private var maxFlingVelocity: Int
    private var minFlingVelocity: Int
    private var viewWidth = 0
    private var viewHeight = 0
    /**
     * Last processed touch point in view coordinates; after a fling starts it holds the scroller
     * position in screen coordinates instead.
     */
    private var touchX = 0f
    private var touchY = 0f
    /**
     * Touch point at the last down event, used to undo the view's own movement in scroll events.
     */
    private var previousX = 0f
    private var previousY = 0f
    /**
     * Translation at the last down event; on release, a difference means the sticker was moved.
     */
    private var startTransX = 0f
    private var startTransY = 0f
    /**
     * Set only while a fling runs, so computeScroll does nothing otherwise.
     */
    private var flinging = false

    private val scroller: OverScroller
    /**
     * Read from the parent on first access and then cached, so later parent size changes are not
     * seen.
     */
    private val screenWidth: Int by lazy { (parent as View).width }
    private val screenHeight: Int by lazy { (parent as View).height }
    private val velocityTracker: VelocityTracker
    private val gestureDetector: GestureDetector
    var curSticker: Sticker? = null
    private var live = false

    var dispose: Disposable? = null

    /**
     * The getter creates a new listener on each access; init reads it once.
     */
    private val touchListener: GestureDetector.SimpleOnGestureListener
        get() = object : GestureDetector.SimpleOnGestureListener() {
            // Returning true from onDown lets the detector deliver the scroll and fling events
            // that follow.
            override fun onDown(e: MotionEvent) = true.apply {
                startTransX = translationX
                startTransY = translationY
                velocityTracker.addMovement(e)
                touchX = e.x
                previousX = touchX
                touchY = e.y
                previousY = touchY

                if (!scroller.isFinished) {
                    // Interrupt any current fling.
                    scroller.abortAnimation()
                }
            }

            override fun onFling(
                e1: MotionEvent?,
                e2: MotionEvent,
                velocityX: Float,
                velocityY: Float,
            ): Boolean {
                // Velocity comes from the tracker, in pixels per second capped at the maximum, not
                // from the detector's arguments.
                velocityTracker.computeCurrentVelocity(1000, maxFlingVelocity.toFloat())
                val vX = velocityTracker.xVelocity
                val vY = velocityTracker.yVelocity
                velocityTracker.clear()
                startFling(vX, vY)
                return true
            }

            override fun onScroll(
                e1: MotionEvent?,
                e2: MotionEvent,
                distanceX: Float,
                distanceY: Float,
            ): Boolean {
                // We need to offset the event to where it was initially located.

                // Prepare the VelocityTracker.
                e2.offsetLocation(touchX - previousX, touchY - previousY)
                velocityTracker.addMovement(e2)

                // Calculate the location of this view given the new MotionEvent's relative location.
                val x = e2.x
                val y = e2.y
                // The offset above adds back how far the view has already moved. For example, a
                // down at local x 10 and a finger moving 5 px twice gives local readings of 15 and
                // 15, offset to 15 and 20, so each step gives a delta of 5.
                val deltaX = x - touchX
                val deltaY = y - touchY


                // Translate this view by adding the delta x/y values.
                translateBy(deltaX, deltaY)

                // Update the touch location.
                touchX = x
                touchY = y

                return true
            }

            override fun onSingleTapUp(e: MotionEvent): Boolean {
                // Runs the click listener from init, which only reacts in live mode.
                performClick()
                return true
            }

        }


    init {
        this.gestureDetector = GestureDetector(context, touchListener)
        velocityTracker = VelocityTracker.obtain()
        val configuration = ViewConfiguration.get(context)
        minFlingVelocity = configuration.scaledMinimumFlingVelocity
        maxFlingVelocity = configuration.scaledMaximumFlingVelocity
        val decelerateInterpolator = DecelerateInterpolator()
        scroller = OverScroller(context, decelerateInterpolator)
        // A tap in live mode switches from the shown caption to the edit field and opens the
        // keyboard, unless editing is already open.
        setOnClickListener {
            if (live) {
                binding.let {
                    if (it.inputEdit.visibility != View.VISIBLE) {
                        it.hintText.visibility = View.GONE
                        it.inputEdit.visibility = View.VISIBLE
                        it.closeIcon.visibility = View.VISIBLE
                        it.inputEdit.requestFocus()
                        KeyboardUtils.showKeyboardDelayed(it.inputEdit, 10)
                    }
                }
            }
        }
    }

    private fun startFling(velocityX: Float, velocityY: Float) {
        // A fling slower than the minimum on both axes is ignored and leaves flinging false.
        if ((Math.abs(velocityX) < minFlingVelocity && Math.abs(velocityY) < minFlingVelocity)) {
            return
        }
        // Cancels a pending position report; a new one is scheduled when the fling ends.
        RxLife.dispose(dispose)

        val location = IntArray(2)
        getLocationOnScreen(location)


        // The scroller runs in screen coordinates, so the touch point is rebased to the view's
        // screen position.
        touchX = location[0].toFloat()
        touchY = location[1].toFloat()
        val startX = touchX.toInt()
        val startY = touchY.toInt()
        // Bounds let the view travel until it is fully past the left or top edge by its own size,
        // or past the parent's size to the right or bottom.
        val minX = -viewWidth
        val maxX = screenWidth
        val minY = -viewHeight
        val maxY = screenHeight

        flinging = true
        scroller.fling(
            startX, startY, velocityX.toInt(), velocityY.toInt(),
            minX, maxX, minY, maxY
        )
        postInvalidate()
    }


    /**
     * Translates this view's x/y value by the passed deltaX and deltaY values.
     * Any translation that is initiated through a touch gesture should be called through this method.
     * @param deltaX The delta x position to translate.
     * @param deltaY The delta y position to tranlsate.
     */
    private fun translateBy(deltaX: Float, deltaY: Float) {
        translationX = translationX + deltaX
        translationY = translationY + deltaY
    }


    /**
     * Debounced: each call drops the previous pending report. After 50 ms on the main thread the
     * translation is normalized, for example 270 / 1080 = 0.25. The caption is read when the timer
     * fires.
     */
    private fun scheduleReport() {
        val binding = binding
        RxLife.dispose(dispose)
        dispose = Completable.timer(50L, TimeUnit.MILLISECONDS).lifeOnMain(this).subscribe {
            val currentX = (translationX / screenWidth).toDouble()
            val currentY = (translationY / screenHeight).toDouble()
            reportSticker(
                currentX, currentY, curSticker?.url ?: "",
                binding.hintText.text.toString()
            )
        }
    }

    /**
     * After sending, blank content also clears the local sticker state.
     */
    private fun reportSticker(x: Double, y: Double, url: String, content: String) {
        SocketManager.sendPosition(x, y, url, content)
        if (content.isBlank()) {
            clearSticker()
        }
    }

    fun clearSticker() {
        binding.inputEdit.setText("")
        binding.hintText.setText("")
        curSticker = null
    }

    /**
     * -1 means no saved value; only positive values are restored when the keyboard hides.
     */
    var lastTranslationY = -1f

    fun setLive(live: Boolean) {
        this.live = live
    }

    /**
     * On show, the sticker is pulled up so it sits at least 300dp above the keyboard. For example,
     * a 2000 px parent, an 800 px keyboard and 300dp = 900 px give a cap of 300, so a translationY
     * of 500 becomes 300. On hide, the saved value is restored if it is positive.
     */
    fun onKeyboardToggled(show: Boolean, keyboardHeight: Int) {
        binding.let {
            if (show) {
                lastTranslationY = translationY
                val maxTranslationY = screenHeight - keyboardHeight - DensityUtil.dpToPx(300f)
                if (lastTranslationY > maxTranslationY) {
                    translationY = maxTranslationY.toFloat()
                }
            } else {
                if (lastTranslationY > 0) {
                    translationY = lastTranslationY
                }
                it.inputEdit.clearFocus()
            }
        }

    }

    override fun computeScroll() {
        if (!flinging) {
            return
        }
        // computeScrollOffset returns true while the fling is still running, so the first branch
        // advances it.
        val isScrollFinished = scroller.computeScrollOffset()

        if (isScrollFinished) {
            val currX = scroller.currX.toFloat()
            val currY = scroller.currY.toFloat()
            // Moves by the scroller's change since the last frame, then keeps invalidating so the
            // next frame continues.
            val mx = currX - touchX
            val my = currY - touchY

            translateBy(mx, my)

            touchX = currX
            touchY = currY

            postInvalidate()
        } else {
            flinging = false
            val location = IntArray(2)
            getLocationOnScreen(location)
            // A fling that ended fully outside the parent's bounds empties the caption and hides
            // the view; the report is sent either way.
            if (location[0] <= -viewWidth || location[0] >= screenWidth || location[1] <= -viewHeight || location[1] >= screenHeight) {
                binding.inputEdit.setText("")
                binding.hintText.setText("")
                visibility = View.INVISIBLE
            }

            scheduleReport()
        }
    }

    fun bindSticker(sticker: Sticker) {
        val binding = binding
        // This if covers the whole run block, so the listeners are installed only while there is
        // no current sticker.
        if (curSticker == null)

            binding.run {
                inputEdit.onFocusChangeListener =
                    View.OnFocusChangeListener { _, hasFocus ->
                        if (hasFocus) {
                            inputEdit.setSelection(inputEdit.text.length)
                        } else {
                            val hintText = hintText.text.toString()
                            val editText = inputEdit.text.toString()
                            this@StickerLayout.hintText(hintText, editText)
                        }
                    }

                // Consumes only Enter key events; editor actions without a key event return false.
                inputEdit.setOnEditorActionListener { _, _, event ->
                    (event != null && KeyEvent.KEYCODE_ENTER == event.keyCode)
                }


                // Closing sends a zero position with empty content when text was entered, which
                // also clears the sticker state.
                closeIcon.setOnClickListener {
                    this@StickerLayout.visibility = View.GONE


                    KeyboardUtils.hideEditTextKeyboard(inputEdit)

                    inputEdit.text.let { text ->
                        if (!text.isBlank()) {
                            reportSticker(0.0, 0.0, "", "")
                        }
                    }

                }
            }
        binding.previewPicture.loadImage(sticker.url, 114, 39)

        val inputViewWidth = DensityUtil.dpToPx(114f)
        // x and y of -1 mean the sticker has no saved position. Otherwise the caption is restored
        // and the fractions are scaled back, for example 0.25 × 1080 = 270.
        if (sticker.x != -1.0 && sticker.y != -1.0) {
            binding.let {
                it.hintText.text = sticker.content
                it.inputEdit.setText(sticker.content)
            }

            translationX = (screenWidth * sticker.x).toFloat()
            translationY = (screenHeight * sticker.y).toFloat()
        } else {
            // A first sticker is centred horizontally using its 114dp width and placed 40% down. A
            // replacement keeps its spot and is reported only if text has been entered.
            if (curSticker == null) {
                translationX = (screenWidth - inputViewWidth) / 2f
                translationY = (screenHeight * 0.4).toFloat()
            } else {
                binding.inputEdit.text?.let { text ->
                    if (!text.isBlank()) {
                        scheduleReport()
                    }
                }
            }
        }

        curSticker = sticker
        if (live) {
            bringToFront()
        }
    }

    /**
     * Leaves edit mode and reports only when the edited text differs from the shown caption.
     */
    private fun hintText(
        hintText: String,
        editText: String,
    ) {
        binding.hintText.visibility = View.VISIBLE
        binding.inputEdit.visibility = View.GONE
        binding.closeIcon.visibility = INVISIBLE
        if (hintText != editText) {
            binding.hintText.text = editText
            scheduleReport()
        }
    }


    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        viewWidth = w
        viewHeight = h
    }

    /**
     * In live mode the parent may not intercept, and every event is consumed; otherwise default
     * handling applies.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (live) {
            parent.requestDisallowInterceptTouchEvent(true)
            val action = event.action
            val isUp = action == MotionEvent.ACTION_UP

            if (isUp) {
                // A report on release needs both a moved sticker and non-blank content, checked on
                // the shown text, not on the edit field.
                if (startTransX != translationX || startTransY != translationY) {
                    binding.hintText.text.toString().let { content ->
                        if (!content.isBlank()) {
                            scheduleReport()
                        }
                    }
                }
            }


            // An up event the detector did not handle, such as the end of a drag without a fling,
            // resets the tracker.
            if (!gestureDetector.onTouchEvent(event) && isUp) {
                velocityTracker.clear()
            }
            return true

        } else {
            return super.onTouchEvent(event)
        }

    }


}

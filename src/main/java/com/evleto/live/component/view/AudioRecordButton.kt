/*
 * A press-and-hold text button that follows one touch gesture through three states (normal,
 * pressed, dragged outside). It updates its hint text and selection for each state and reports
 * numeric codes to listener as the gesture moves and ends.
 */
package com.evleto.live.component.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatTextView
import app.res.StringRes

class AudioRecordButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : AppCompatTextView(context, attrs, defStyleAttr) {
    companion object{
        private const val SEND_STATE_NORMAL = 1
        private const val SEND_STATE_TOUCH_DOWN = 2
        private const val SEND_STATE_OUTSIDE = 3
    }

    /**
     * Starts as SEND_STATE_NORMAL, so a first request for the normal state does nothing.
     */
    private var state = 1
    var listener: ((Int) -> Unit)? = null
    /**
     * Set on ACTION_DOWN and cleared one message-loop turn after release, so an ACTION_DOWN
     * arriving before then goes to the superclass instead of starting a second gesture.
     */
    private var touched = false

    private fun updateState(newState:Int){
        // Runs only on a real change, so repeated MOVE events in the same region do not fire
        // listener again; entering the pressed state sends 1 and moving outside sends 2.
        if (state != newState){
            when(newState){
                SEND_STATE_NORMAL->{
                    setText(StringRes.recordPressHint)
                    setSelected(false)
                }
                SEND_STATE_TOUCH_DOWN->{
                    setText(StringRes.recordingHint)
                    setSelected(true)
                    listener?.invoke(SEND_STATE_NORMAL)
                }
                SEND_STATE_OUTSIDE->{
                    setText(StringRes.recordOutsideHint)
                    listener?.invoke(SEND_STATE_TOUCH_DOWN)
                }
            }
            state = newState
        }
    }

    private fun isOut(x: Int, y: Int): Boolean {
        return y < 0 || y > height || x < 0 || x > width
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!isEnabled) {
            return super.onTouchEvent(event)
        }
        val action = event.action
        if(touched && action == MotionEvent.ACTION_DOWN){
            return super.onTouchEvent(event)
        }
        var x = event.x.toInt()
        var y = event.y.toInt()
        when (action) {
            MotionEvent.ACTION_DOWN -> {
                touched = true
                // Stops the parent from intercepting later MOVE events, so a scrolling container
                // cannot take over the gesture partway through.
                parent.requestDisallowInterceptTouchEvent(true)
                listener?.invoke(MotionEvent.ACTION_DOWN)
                updateState(SEND_STATE_TOUCH_DOWN)
            }
            MotionEvent.ACTION_MOVE -> {
                if (isOut(x,y)) updateState(SEND_STATE_OUTSIDE)
                else updateState(SEND_STATE_TOUCH_DOWN)
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL->{
                post{
                    touched = false
                }
                // The state before the reset picks the code: a release outside sends 3 and a
                // release inside sends 4, and both then return to normal.
                if (state == SEND_STATE_OUTSIDE) listener?.invoke(3)
                else if (state == SEND_STATE_TOUCH_DOWN) listener?.invoke(4)
                updateState(SEND_STATE_NORMAL)
            }
        }
        return true
    }
}

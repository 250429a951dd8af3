/*
 * Declares a touch-handling target that shares a TouchStateHolder and exposes an Animatable that
 * it can reset and start.
 */
package ui.touch;

import android.graphics.drawable.Animatable;
import android.view.MotionEvent;

public interface AnimatedTouchTarget {
    void setStateHolder(TouchStateHolder holder);

    TouchStateHolder getStateHolder();

    boolean onTouchEvent(MotionEvent event);

    Animatable getAnimatable();

    void reset();

    void start();
}

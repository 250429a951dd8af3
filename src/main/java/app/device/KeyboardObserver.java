/*
 * Detects the soft keyboard from layout passes. On each global layout it measures how much of the
 * root view lies below the visible window frame, and it reports visibility and that height to one
 * listener, but only when either changes. It registers itself in the constructor, and detach
 * unregisters it.
 */
package app.device;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

public class KeyboardObserver implements ViewTreeObserver.OnGlobalLayoutListener {

    public interface KeyboardListener {
        void onKeyboardChanged(boolean visible, int heightPx);
    }

    private final View rootView;
    private KeyboardObserver.KeyboardListener listener;
    private boolean keyboardVisible = false;
    private int lastKeyboardHeight = 0;
    private int threshold;

    /**
     * With contentView false, the observer measures the window's top-level view instead of the
     * given one.
     */
    public KeyboardObserver(View rootView, boolean contentView) {
        if (!contentView) {
            rootView = rootView.getRootView();
        }
        this.rootView = rootView;

        // Gaps of up to 60 dp count as hidden.
        threshold = DensityUtil.dp2px(60.0F);

        rootView.getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    public void setListener(KeyboardObserver.KeyboardListener listener) {
        this.listener = listener;
    }

    @Override
    public void onGlobalLayout() {
        Rect     r  = new Rect();
        rootView.getWindowVisibleDisplayFrame(r);
        int screenHeight = rootView.getHeight();
        // Example: a root height of 2000 px and a frame bottom of 1200 px give hidden 800, which
        // is above the threshold, so the keyboard counts as visible.
        int hidden       = screenHeight - r.bottom;
        boolean isVisible = hidden > threshold;

        if (isVisible != keyboardVisible || lastKeyboardHeight != hidden) {
            keyboardVisible = isVisible;
            lastKeyboardHeight = hidden;
            notifyListener(isVisible, hidden);
        }
    }

    private void notifyListener(boolean visible, int heightPx) {
        if (listener != null) {
            listener.onKeyboardChanged(visible, heightPx);
        }
    }

    public void forceHidden() {
        // Leaves lastKeyboardHeight as it was, so the next layout that still finds a keyboard
        // reports it as visible again.
        if (!keyboardVisible) return;
        keyboardVisible = false;
        notifyListener(false, 0);
    }

    /**
     * Stops observing layout changes; the listener gets no further calls.
     */
    public void detach() {
        rootView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
    }
}

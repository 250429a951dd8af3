/*
 * A text view that reports a touch as consumed only when it lands on a clickable span, so other
 * touches are returned unconsumed. onTouchEvent clears linkClicked and delegates to the
 * superclass, which runs the installed movement method. When ClickableSpanMovement is that method,
 * it finds the span under the finger and sets linkClicked on the view before control returns. The
 * outcome therefore depends on ClickableSpanMovement being set as this view's movement method.
 */
package com.evleto.live.component.view;

import android.content.Context;
import android.text.Html;
import android.text.Layout;
import android.text.Selection;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.method.Touch;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

public class TextViewFixTouchConsume extends AppCompatTextView {
    boolean linkClicked;
    /**
     * When true, onTouchEvent returns only whether a span was hit; when false, it returns the
     * superclass result unchanged.
     */
    boolean consumeTouch = true;

    public TextViewFixTouchConsume(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Cleared on every event so that a flag left over from an earlier span tap cannot leak
        // into this event's return value.
        linkClicked = false;
        boolean ret = super.onTouchEvent(event);
        return consumeTouch ? linkClicked : ret;
    }

    public void setTextViewHTML(String html) {
        // Anchor tags become URLSpans, which are ClickableSpans, so the movement method below
        // treats them as links.
        Spanned sequence = Html.fromHtml(html);
        SpannableStringBuilder strBuilder = new SpannableStringBuilder(sequence);
        setText(strBuilder);
    }

    public static class ClickableSpanMovement extends LinkMovementMethod {
        /**
         * One shared instance serves every text view and is created on its first request.
         */
        static ClickableSpanMovement instance;

        public static ClickableSpanMovement getInstance() {
            if (instance == null) {
                instance = new ClickableSpanMovement();
            }
            return instance;
        }

        @Override
        public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
            int action = event.getAction();
            if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_DOWN) {
                int x = (int) event.getX();
                int y = (int) event.getY();

                // Converts view coordinates to layout coordinates by subtracting padding and
                // adding scroll; for example, x=50 with 16px left padding and no scroll maps to
                // layout x=34.
                x -= widget.getTotalPaddingLeft();
                y -= widget.getTotalPaddingTop();

                x += widget.getScrollX();
                y += widget.getScrollY();

                Layout layout = widget.getLayout();
                int line = layout.getLineForVertical(y);
                int off = layout.getOffsetForHorizontal(line, x);

                // Finds the spans covering the character under the touch; only the first match is
                // used.
                ClickableSpan[] link = buffer.getSpans(off, off, ClickableSpan.class);
                if (link.length != 0) {
                    // The click fires only on UP; DOWN just selects the span's text as press
                    // feedback.
                    if (action == MotionEvent.ACTION_UP) {
                        link[0].onClick(widget);
                    } else if (action == MotionEvent.ACTION_DOWN) {
                        Selection.setSelection(buffer,
                                buffer.getSpanStart(link[0]),
                                buffer.getSpanEnd(link[0]));
                    }
                    if (widget instanceof TextViewFixTouchConsume)
                        ((TextViewFixTouchConsume) widget).linkClicked = true;
                    return true;
                } else {
                    // A touch outside any span clears the highlight and still passes through Touch
                    // for scrolling, but returns false so the event is not claimed.
                    Selection.removeSelection(buffer);
                    Touch.onTouchEvent(widget, buffer, event);
                    return false;
                }
            }
            // MOVE, CANCEL and every other action go straight to Touch.
            return Touch.onTouchEvent(widget, buffer, event);
        }
    }
}

// Stand-in for wheel.WheelView (the wheel widget library's vertical picker wheel). It draws the
// adapter's items in a column, centred on the current item, with the given number of visible
// items; scrollToItem rolls the column to an item (forward through the end when cyclic) with the
// set interpolator, or jumps there at once.
package wheel;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Interpolator;

/**
 * Draws only the item texts and has no touch handling, so the user cannot drag or fling it; the
 * wheel library's WheelView scrolls when the user drags and flings it.
 */
public class WheelView extends View {

    private static final long ROLL_DURATION = 400L;

    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private NumericWheelAdapter adapter;
    private boolean cyclic;
    private int visibleItems = 1;
    private int currentItem;
    private Interpolator interpolator;
    private ValueAnimator roller;
    // Items rolled past the current one, a fraction while rolling.
    private float rollOffset;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setFakeBoldText(true);
        textPaint.setTextSize(20 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setAdapter(NumericWheelAdapter adapter) {
        this.adapter = adapter;
        invalidate();
    }

    public NumericWheelAdapter getAdapter() {
        return adapter;
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
    }

    public void setVisibleItems(int count) {
        visibleItems = Math.max(1, count);
        requestLayout();
    }

    public void setInterpolator(Interpolator interpolator) {
        this.interpolator = interpolator;
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setCurrentItem(int index) {
        stopScrolling();
        currentItem = clamp(index);
        invalidate();
    }

    /**
     * Moves to the item: rolled when animated, at once otherwise.
     */
    public void scrollToItem(int index, boolean animated) {
        int target = clamp(index);
        if (!animated || adapter == null) {
            setCurrentItem(target);
            return;
        }
        stopScrolling();
        int count = adapter.getItemsCount();
        int steps = target - currentItem;
        if (cyclic && steps < 0) {
            steps += count;
        }
        if (steps == 0) {
            return;
        }
        final int start = currentItem;
        final int distance = steps;
        roller = ValueAnimator.ofFloat(0f, distance);
        roller.setDuration(ROLL_DURATION);
        if (interpolator != null) {
            roller.setInterpolator(interpolator);
        }
        roller.addUpdateListener(animation -> {
            float value = (float) animation.getAnimatedValue();
            int whole = (int) value;
            currentItem = wrap(start + whole);
            rollOffset = value - whole;
            invalidate();
        });
        roller.addListener(new AnimatorListenerAdapter() {
            private boolean cancelled;

            @Override
            public void onAnimationCancel(Animator animation) {
                cancelled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (!cancelled) {
                    currentItem = wrap(start + distance);
                }
                rollOffset = 0f;
                invalidate();
            }
        });
        roller.start();
    }

    public void stopScrolling() {
        if (roller != null) {
            ValueAnimator running = roller;
            roller = null;
            running.cancel();
        }
        rollOffset = 0f;
    }

    private int clamp(int index) {
        if (adapter == null) {
            return Math.max(0, index);
        }
        int count = adapter.getItemsCount();
        if (cyclic) {
            return wrap(index);
        }
        return Math.max(0, Math.min(count - 1, index));
    }

    private int wrap(int index) {
        if (adapter == null || adapter.getItemsCount() == 0) {
            return index;
        }
        int count = adapter.getItemsCount();
        return ((index % count) + count) % count;
    }

    private int itemHeight() {
        Paint.FontMetrics metrics = textPaint.getFontMetrics();
        return (int) Math.ceil(metrics.descent - metrics.ascent);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = (int) Math.ceil(textPaint.measureText("0")) + getPaddingLeft() + getPaddingRight();
        int height = itemHeight() * visibleItems + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (adapter == null) {
            return;
        }
        int itemHeight = itemHeight();
        float centerX = getWidth() / 2f;
        float centerY = getHeight() / 2f;
        Paint.FontMetrics metrics = textPaint.getFontMetrics();
        float baseline = centerY - (metrics.ascent + metrics.descent) / 2f;
        canvas.save();
        canvas.clipRect(0, 0, getWidth(), getHeight());
        int half = visibleItems / 2 + 1;
        for (int i = -half; i <= half + 1; i++) {
            int index = cyclic ? wrap(currentItem + i) : currentItem + i;
            String text = adapter.getItemText(index);
            if (text != null) {
                float y = baseline + (i - rollOffset) * itemHeight;
                canvas.drawText(text, centerX, y, textPaint);
            }
        }
        canvas.restore();
    }
}

/*
 * The setters store max and progress and call invalidate, so onDraw repaints with the new values.
 * onDraw draws a faint full track first and then the white arc over it, using the same oval and
 * stroke width for both.
 */
package com.evleto.live.component.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A ring whose arc, drawn clockwise from 12 o'clock, covers progress / max of the circle.
 */
public class RoundProgressBar extends View {

    private int max = 100;
    private int progress;

    private final float ringWidth = 3 * getResources().getDisplayMetrics().density;
    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();

    public RoundProgressBar(Context context) {
        this(context, null);
    }

    public RoundProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(ringWidth);
        ringPaint.setColor(0x33FFFFFF);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(ringWidth);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        progressPaint.setColor(Color.WHITE);
    }

    public int getMax() {
        return max;
    }

    public void setMax(int max) {
        this.max = max;
        invalidate();
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The oval is inset by half the stroke width so the ring stays inside the padded area
        // instead of being clipped at the edges.
        float half = ringWidth / 2;
        oval.set(getPaddingLeft() + half, getPaddingTop() + half,
                getWidth() - getPaddingRight() - half, getHeight() - getPaddingBottom() - half);
        canvas.drawArc(oval, 0, 360, false, ringPaint);
        // When max is 0 or less, only the track is drawn, which avoids a division by zero.
        if (max > 0) {
            // Float maths avoids integer division. For example, progress 25 of max 100 sweeps 90
            // degrees, from -90 (12 o'clock) round to 3 o'clock.
            canvas.drawArc(oval, -90, 360f * progress / max, false, progressPaint);
        }
    }
}

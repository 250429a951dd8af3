// Stand-in for com.ljx.view.FontResizeView (a slider for choosing a font size). It offers the
// sizes 12, 15, 18, 21 and 24 (15 at start) on a line between a small and a large "A"; dragging or
// tapping moves the thumb to the nearest size and hands that size to the listener.
package com.ljx.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class FontResizeView extends View {

    public interface OnFontChangeListener {

        void onFontChange(float fontSize);
    }

    private static final float MIN_SIZE = 12f;
    private static final float STEP = 3f;
    private static final int GRADES = 5;

    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;
    private OnFontChangeListener listener;
    private int grade = 1;
    /** Thumb position while dragging, or NaN when it rests on the grade. */
    private float dragX = Float.NaN;

    public FontResizeView(Context context) {
        this(context, null);
    }

    public FontResizeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = context.getResources().getDisplayMetrics().density;
        linePaint.setColor(Color.GRAY);
        linePaint.setStrokeWidth(density);
        textPaint.setColor(Color.DKGRAY);
        textPaint.setTextAlign(Paint.Align.CENTER);
        thumbPaint.setColor(Color.WHITE);
        thumbPaint.setShadowLayer(2 * density, 0, 0, Color.GRAY);
    }

    public void setOnFontChangeListener(OnFontChangeListener listener) {
        this.listener = listener;
    }

    /** Moves the thumb to the offered size nearest to fontSize, without calling the listener. */
    public void setFontSize(float fontSize) {
        grade = nearestGrade(Math.round((fontSize - MIN_SIZE) / STEP));
        invalidate();
    }

    private static int nearestGrade(int grade) {
        return Math.max(0, Math.min(GRADES - 1, grade));
    }

    private float lineStart() {
        return getPaddingLeft() + 40 * density;
    }

    private float lineEnd() {
        return getWidth() - getPaddingRight() - 40 * density;
    }

    private float gradeX(int grade) {
        return lineStart() + (lineEnd() - lineStart()) * grade / (GRADES - 1);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) (64 * density) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float centerY = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        float tick = 5 * density;
        canvas.drawLine(lineStart(), centerY, lineEnd(), centerY, linePaint);
        for (int i = 0; i < GRADES; i++) {
            float x = gradeX(i);
            canvas.drawLine(x, centerY - tick, x, centerY + tick, linePaint);
        }
        textPaint.setTextSize(MIN_SIZE * density);
        canvas.drawText("A", getPaddingLeft() + 20 * density, centerY + textPaint.getTextSize() / 3, textPaint);
        textPaint.setTextSize((MIN_SIZE + STEP * (GRADES - 1)) * density);
        canvas.drawText("A", getWidth() - getPaddingRight() - 20 * density, centerY + textPaint.getTextSize() / 3, textPaint);
        float thumbX = Float.isNaN(dragX) ? gradeX(grade) : dragX;
        canvas.drawCircle(thumbX, centerY, 10 * density, thumbPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || lineEnd() <= lineStart()) {
            return false;
        }
        float x = Math.max(lineStart(), Math.min(lineEnd(), event.getX()));
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                getParent().requestDisallowInterceptTouchEvent(true);
                dragX = x;
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
                dragX = Float.NaN;
                int picked = nearestGrade(Math.round((x - lineStart()) / (lineEnd() - lineStart()) * (GRADES - 1)));
                boolean changed = picked != grade;
                grade = picked;
                invalidate();
                if (changed && listener != null) {
                    listener.onFontChange(MIN_SIZE + STEP * picked);
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                dragX = Float.NaN;
                invalidate();
                return true;
            default:
                return false;
        }
    }
}

/*
 * Draws a horizontal, rounded bar in three layers: a full-width background, then a secondary fill,
 * then a primary fill on top, each scaled by its value over max. Values and colours are read from
 * XML attributes in the constructor. The setters for progress and secondary progress store the
 * value and queue a redraw. onMeasure stores the measured size in viewWidth and viewHeight, and
 * onDraw uses these to centre the bar vertically and to scale the fills.
 */
package com.evleto.live.component.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import res.Styleable;

public class ProgressBar extends View {

    /**
     * Defaults used when the XML leaves the primary, secondary or background colour attribute
     * unset.
     */
    private static final int defaultProgressColor = Color.parseColor("#ffff0000");
    private static final int defaultSecondProgressColor = Color.parseColor("#99ffffff");
    private static final int defaultBackgroundColor = Color.parseColor("#4cffffff");
    /**
     * Divisor for both fills in onDraw; it defaults to 100 when read from XML.
     */
    protected long max; //最大进度
    private long progress; //当前进度
    //当前二级进度
    private long secondProgress;
    private int progressColor; //主进度颜色
    private int secondProgressColor; //二级进度颜色
    private int backgroundColor; //背面颜色
    /**
     * Bar thickness in pixels; the bar is centred in viewHeight, and half of this value is its
     * corner radius.
     */
    private int barHeight;
    protected Paint paint;
    protected RectF progressRect;
    protected int viewWidth;
    protected int viewHeight;
    /**
     * Set once in the constructor to the screen width and 20dp, and not assigned anywhere else.
     */
    private int preferredWidth;
    private int preferredHeight;

    /**
     * Delegates with defStyleAttr 0, so no default style attribute is applied.
     */
    public ProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public int dpToPx(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Rounds to the nearest pixel by adding 0.5 before truncating: 2dp at density 2.75 gives
        // 5.5 + 0.5, which truncates to 6.
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * EXACTLY takes the parent's size. AT_MOST keeps the preferred size but caps it at the spec
     * size. UNSPECIFIED keeps the preferred size.
     */
    public int measureSize(int size, int measureSpec) {
        // With a preferred width of 1080 and an AT_MOST spec of 720 the result is 720; with an
        // EXACTLY spec of 300 it is 300.
        int result = size;
        int specMode = MeasureSpec.getMode(measureSpec);
        int specSize = MeasureSpec.getSize(measureSpec);
        if (specMode == MeasureSpec.AT_MOST) {
            result = Math.min(result, specSize);
        } else if (specMode == MeasureSpec.EXACTLY) {
            result = specSize;
        }
        return result;
    }

    public long getMax() {
        return max;
    }

    /**
     * Only stores the value and queues no redraw, so a new max shows at the next draw.
     */
    public void setMax(long progress) {
        this.max = progress;
    }

    public long getProgress() {
        return progress;
    }

    public void setProgress(long progress) {
        this.progress = progress;
        // postInvalidate queues the redraw and may be called off the UI thread.
        postInvalidate();
    }

    public long getSecondProgress() {
        return secondProgress;
    }

    public void setSecondProgress(float percent) {
        // Takes a fraction of max, not a percentage: 0.5 with max 100 gives 50, and the product is
        // truncated toward zero.
        this.setSecondProgress((long)(percent * max));
    }

    public void setSecondProgress(long secondProgress) {
        this.secondProgress = secondProgress;
        postInvalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Centres the bar vertically: a 60px view with a 6px bar gives a top of 27 and a corner
        // radius of 3.
        float progressTop = (viewHeight - barHeight) / 2.0f;
        float radius = barHeight/2.0f;

        progressRect.set(0, progressTop, viewWidth, barHeight+progressTop);

        paint.setColor(backgroundColor);
        canvas.drawRoundRect(progressRect, radius, radius, paint);

        paint.setColor(secondProgressColor);
        // Reuses the same rect and changes only its right edge. Multiplying by 1.0F makes the
        // division floating point, so a value of 30 out of 100 on a 1000px view gives 300 instead
        // of 0 from integer division.
        progressRect.right = secondProgress * 1.0F / max * viewWidth;
        canvas.drawRoundRect(progressRect, radius, radius, paint);

        // Drawn last so the primary fill covers the secondary one where they overlap.
        paint.setColor(progressColor);
        progressRect.right = progress * 1.0F / max * viewWidth;
        canvas.drawRoundRect(progressRect, radius, radius, paint);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The measured result is written into viewWidth/viewHeight. onDraw uses these, and
        // every measure starts from the preferred size.
        viewWidth = measureSize(preferredWidth, widthMeasureSpec);
        viewHeight = measureSize(preferredHeight, heightMeasureSpec);
        setMeasuredDimension(viewWidth, viewHeight);
    }

    /**
     * Reads values and colours from the styled attributes, with defaults of max 100, both progress
     * values 0 and a 2dp bar. The TypedArray is recycled as soon as it has been read.
     */
    public ProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray array = context.obtainStyledAttributes(attrs, Styleable.ProgressBar);
        max = array.getInt(Styleable.ProgressBar_max, 100);
        progress = array.getInt(Styleable.ProgressBar_progress, 0);
        secondProgress = array.getInt(Styleable.ProgressBar_secondProgress, 0);

        progressColor = array.getColor(Styleable.ProgressBar_progressColor, defaultProgressColor);
        secondProgressColor = array.getColor(Styleable.ProgressBar_secondProgressColor, defaultSecondProgressColor);
        backgroundColor = array.getColor(Styleable.ProgressBar_backgroundColor, defaultBackgroundColor);
        barHeight = array.getDimensionPixelOffset(Styleable.ProgressBar_barHeight, dpToPx(context,2));
        array.recycle();

        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(backgroundColor);
        paint.setStrokeWidth(1);
        paint.setStyle(Paint.Style.FILL);
        // Starting size before any measure pass: the full screen width by 20dp.
        viewWidth = getResources().getDisplayMetrics().widthPixels;
        viewHeight = dpToPx(getContext(), 20);
        preferredWidth = viewWidth;
        preferredHeight = viewHeight;
        progressRect = new RectF();
    }
}

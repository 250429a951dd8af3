/*
 * Horizontal bar split into a filled part and a track, each drawn as a gradient-filled path, which
 * meet along a slanted edge at the progress position. Progress is read on a 0 to maxProgress scale
 * and turned into a width of progress / maxProgress * viewWidth. onSizeChanged and setProgress
 * rebuild the paths and shaders. onDraw only paints both with one shared paint by swapping its
 * shader. Until the size is known, viewWidth is 0 and both parts have zero width.
 */
package com.evleto.live.component.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import res.StyleableIds;

public class PkProgressBar extends View {


    private static final int DEFAULT_PROGRESS_COLOR = Color.parseColor("#ffff0000");
    private static final int DEFAULT_TRACK_COLOR = Color.parseColor("#99ffffff");
    private final int progressEndColor;
    private final Path progressPath = new Path();
    private final int progressStartColor;
    /**
     * Half the horizontal lean of the shared edge: the edge's top sits slantOffset right of the
     * progress position and its bottom sits slantOffset left of it.
     */
    private final float slantOffset;
    private final Path trackPath = new Path();
    private final int trackEndColor;
    private final int trackStartColor;
    private float progress;
    protected Paint paint;
    private Shader progressShader;
    private Shader trackShader;
    private float cornerRadius;
    protected int viewHeight;
    protected int viewWidth;
    /**
     * Scale for progress, 100 by default.
     */
    protected long maxProgress=100;




    public PkProgressBar(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    /**
     * Only topLeftRadius and bottomLeftRadius shape this path. Each is taken as an absolute value
     * and clamped to half the smaller side, e.g. width 120, height 30 and radius 20 give 15. The
     * right end is the slanted edge.
     */
    private Path buildProgressPath(RectF bounds, float topLeftRadius, float topRightRadius, float bottomRightRadius, float bottomLeftRadius) {
        Path path = new Path();
        float left = bounds.left;
        float top = bounds.top;
        float bottom = bounds.bottom;
        float right = bounds.right;
        float halfMin =  Math.min(bounds.width() / 2.0f, bounds.height() / 2.0f);
        float leftRadius =  Math.abs(topLeftRadius);
        float topRadius =  Math.abs(topRightRadius);
        float bottomRadius =  Math.abs(bottomLeftRadius);
        float rightRadius =  Math.abs(bottomRightRadius);
        if (leftRadius > halfMin) {
            leftRadius = halfMin;
        }
        if (bottomRadius > halfMin) {
            bottomRadius = halfMin;
        }
        float slantOffset = this.slantOffset;
        path.moveTo(left + leftRadius, top);
        path.lineTo(right + slantOffset, top);
        path.lineTo(right - slantOffset, bottom);
        path.lineTo(left + leftRadius, bottom);
        // The bottom-left arc runs from 90 to 180 degrees and the top-left arc from 180 to 270. A
        // zero radius gives an empty oval with the -270 sweep.
        float sweepAngle = bottomRadius > 0.0f ? 90.0f : -270.0f;
        path.arcTo(new RectF(left, bottom - (bottomRadius * 2.0f), left + (bottomRadius * 2.0f), bottom), 90.0f, sweepAngle);
        path.lineTo(left, top + leftRadius);
        float sweepAngle2 = leftRadius > 0.0f ? 90.0f : -270.0f;
        path.arcTo(new RectF(left, top, left + (leftRadius * 2.0f), top + (leftRadius * 2.0f)), 180.0f, sweepAngle2);
        path.close();
        return path;
    }

    /**
     * Only topRightRadius and bottomRightRadius shape this path. The left end is the slanted edge:
     * it starts slantOffset right of bounds.left at the top and ends slantOffset left of it at the
     * bottom, matching the progress path.
     */
    private Path buildTrackPath(RectF bounds, float topLeftRadius, float topRightRadius, float bottomRightRadius, float bottomLeftRadius) {
        Path path = new Path();
        float left = bounds.left;
        float top = bounds.top;
        float right = bounds.right;
        float bottom = bounds.bottom;
        float halfMin =  Math.min(bounds.width() / 2.0f, bounds.height() / 2.0f);
        float topRadius =  Math.abs(topLeftRadius);
        float rightRadius =  Math.abs(topRightRadius);
        float leftRadius =  Math.abs(bottomLeftRadius);
        float bottomRadius =  Math.abs(bottomRightRadius);
        if (rightRadius > halfMin) {
            rightRadius = halfMin;
        }
        if (bottomRadius > halfMin) {
            bottomRadius = halfMin;
        }
        float slantOffset = this.slantOffset;
        path.moveTo(left + slantOffset, top);
        path.lineTo(right - rightRadius, top);

        // The sweep is chosen from the raw topRightRadius, not from the clamped absolute value
        // used for the oval.
        float sweepAngle = topRightRadius > 0.0f ? 90.0f : -270.0f;
        path.arcTo(new RectF(right - (rightRadius * 2.0f), top, right, top + (rightRadius * 2.0f)), -90.0f, sweepAngle);
        path.lineTo(right, bottom - bottomRadius);
        float sweepAngle2 = bottomRadius > 0.0f ? 90.0f : -270.0f;
        path.arcTo(new RectF(right - (bottomRadius * 2.0f), bottom - (bottomRadius * 2.0f), right, bottom), 0.0f, sweepAngle2);
        path.lineTo(left - slantOffset, bottom);
        path.close();
        return path;
    }

    private void updateShaders(float progress) {
        // A float divided by a long gives a float width. Progress 40, maxProgress 100 and width
        // 300 give 120, and with slantOffset 7.5 the shared edge runs from 127.5 at the top to
        // 112.5 at the bottom.
        float progressWidth = progress / maxProgress * viewWidth;
        // The gradients start at the padding, while the paths below use the full view bounds.
        // MIRROR tiling reflects each gradient past its end points.
        progressShader = new LinearGradient(getPaddingLeft(), getPaddingTop(), progressWidth, viewHeight,
                progressStartColor, progressEndColor, Shader.TileMode.MIRROR);
        trackShader = new LinearGradient(progressWidth, getPaddingTop(),
                viewWidth, viewHeight, trackStartColor, trackEndColor, Shader.TileMode.MIRROR);
        RectF bounds = new RectF(0.0f, 0.0f, progressWidth, viewHeight);
        RectF trackBounds = new RectF(progressWidth, 0.0f, viewWidth, viewHeight);
        // The paths are copied into the final fields, so onDraw always reads the same Path
        // objects.
        progressPath.set(buildProgressPath(bounds, cornerRadius, cornerRadius, cornerRadius, cornerRadius));
        trackPath.set(buildTrackPath(trackBounds, cornerRadius, cornerRadius, cornerRadius, cornerRadius));
    }

    public float dpToPx(float dp) {
        return dp * getContext().getResources().getDisplayMetrics().density;
    }

    public long getProgress() {
        // Truncates the float progress, so 99.9 reads as 99.
        return (long) this.progress;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // super.onDraw is not called. The shared paint draws the progress first and then the
        // track, each with its own shader.
        this.paint.setShader(this.progressShader);
        canvas.drawPath(this.progressPath, this.paint);
        this.paint.setShader(this.trackShader);
        canvas.drawPath(this.trackPath, this.paint);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        this.viewWidth = w;
        this.viewHeight = h;
        // Rebuilds the geometry for the new size with the current progress.
        updateShaders(this.progress);
    }

    public void setProgress(float progress) {
        this.progress = progress;
        updateShaders(progress);
        // postInvalidate requests the redraw through the view's message queue instead of drawing
        // directly.
        postInvalidate();
    }

    public PkProgressBar(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        TypedArray typedArray = context.obtainStyledAttributes(attributeSet, StyleableIds.PkProgressBar);
        // Without attributes the bar shows progress 100 (full), a slant of 2.5 dp and square
        // corners. Start and end colors default to the same value, so each part is a flat fill.
        this.progress = typedArray.getFloat(StyleableIds.PkProgressBar_progress, 100.0f);
        // getDimension returns pixels, and dpToPx converts the default the same way.
        this.slantOffset = typedArray.getDimension(StyleableIds.PkProgressBar_slantOffset, dpToPx(2.5f));
        this.cornerRadius = typedArray.getDimension(StyleableIds.PkProgressBar_cornerRadius, 0.0f);
        this.progressStartColor = typedArray.getColor(StyleableIds.PkProgressBar_progressStartColor, DEFAULT_PROGRESS_COLOR);
        this.progressEndColor = typedArray.getColor(StyleableIds.PkProgressBar_progressEndColor, DEFAULT_PROGRESS_COLOR);
        this.trackStartColor = typedArray.getColor(StyleableIds.PkProgressBar_trackStartColor, DEFAULT_TRACK_COLOR);
        this.trackEndColor = typedArray.getColor(StyleableIds.PkProgressBar_trackEndColor, DEFAULT_TRACK_COLOR);
        typedArray.recycle();
        this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.paint.setStyle(Paint.Style.FILL);
    }
}

/*
 * Plain view that fills its padded area with a rounded rectangle in one resource color,
 * recomputing the rectangle from size and padding on every draw.
 */
package com.evleto.live.component.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import app.res.StringIds;

public class Line extends View {
    private Paint paint;
    private RectF rectF;

    public Line(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int height = getHeight();
        int width = getWidth();
        rectF.left = getPaddingLeft();
        rectF.right = width - getPaddingRight();
        rectF.top = getPaddingTop();
        rectF.bottom = height - getPaddingBottom();
        // The corner radius of 1 is in pixels and is not scaled by density.
        canvas.drawRoundRect(rectF, 1.0f, 1.0f, paint);
    }

    public Line(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        // The paint and rectangle are created once here and reused by every onDraw.
        this.paint =  new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(context.getResources().getColor(StringIds.lineColor));
        paint.setStyle(Paint.Style.FILL);
        rectF = new RectF();
    }
}

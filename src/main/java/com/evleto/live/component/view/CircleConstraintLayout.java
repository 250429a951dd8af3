/*
 * Cuts the four corners of a ConstraintLayout and its children into curves. dispatchDraw draws the
 * children into an offscreen layer, then paints a small wedge at each corner with a DST_OUT paint,
 * which clears those pixels from the layer, and then composites the layer back. The fill paint and
 * the corner size are set once in the constructor.
 */
package com.evleto.live.component.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.device.DensityUtil;

public class CircleConstraintLayout extends ConstraintLayout {

    private Paint fillPaint;
    private Paint layerPaint;
    /**
     * Width and height of the oval used for each corner arc. The curve itself therefore has a
     * radius of half this value.
     */
    private float cornerRadius;

    public CircleConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaints(context);
    }

    /**
     * The path starts at the corner, runs along the edge to the oval's bottom point, follows a
     * quarter arc to its left point, then closes. Only the sliver between the corner and the curve
     * is cleared. If dpToPx(10F) gives 30, the arc radius is 15 px.
     */
    private void drawBottomLeftCorner(Canvas canvas) {
        float height = getHeight();
        Path cornerPath = new Path();
        cornerPath.moveTo(0, height);
        RectF cornerRect = new RectF(0, height - cornerRadius, cornerRadius, height);
        cornerPath.arcTo(cornerRect, 90, 90);
        cornerPath.close();
        canvas.drawPath(cornerPath, fillPaint);
    }

    private void drawBottomRightCorner(Canvas canvas) {
        float height = getHeight();
        float width = getWidth();
        Path cornerPath = new Path();
        cornerPath.moveTo(width, height);
        RectF cornerRect = new RectF(width - cornerRadius, height - cornerRadius, width, height);
        cornerPath.arcTo(cornerRect, 0, 90);
        cornerPath.close();
        canvas.drawPath(cornerPath, fillPaint);
    }

    private void drawTopLeftCorner(Canvas canvas) {
        Path cornerPath = new Path();
        cornerPath.moveTo(0, 0);
        RectF cornerRect = new RectF(0, 0, cornerRadius, cornerRadius);
        // Angle −90 is the oval's top point. Sweeping −90 degrees runs counterclockwise to the
        // left point at 180 degrees, which bounds the top-left wedge.
        cornerPath.arcTo(cornerRect, -90, -90);
        cornerPath.close();
        canvas.drawPath(cornerPath, fillPaint);
    }

    private void drawTopRightCorner(Canvas canvas) {
        float width = getWidth();
        Path cornerPath = new Path();
        cornerPath.moveTo(width, 0);
        RectF cornerRect = new RectF(width - cornerRadius, 0, width, cornerRadius);
        cornerPath.arcTo(cornerRect, 0, -90);
        cornerPath.close();
        canvas.drawPath(cornerPath, fillPaint);
    }

    private void initPaints(Context context) {
        fillPaint = new Paint();
        fillPaint.setColor(Color.WHITE);
        fillPaint.setAntiAlias(true);
        fillPaint.setStyle(Paint.Style.FILL);
        // DST_OUT removes the destination wherever this paint draws, so the white colour itself
        // never appears. Only the coverage of the shape matters.
        fillPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
        layerPaint = new Paint();
        layerPaint.setXfermode(null);
        cornerRadius = DensityUtil.dpToPx(10F);
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        RectF layerRect = new RectF(0, 0, canvas.getWidth(), canvas.getHeight());
        // The offscreen layer keeps the clearing limited to this view's own drawing. Without it,
        // DST_OUT would also erase whatever was drawn underneath on the shared canvas.
        canvas.saveLayer(layerRect, layerPaint, Canvas.ALL_SAVE_FLAG);
        // 绘制所有子布局内容
        super.dispatchDraw(canvas);
        // 切除四个圆角
        drawTopLeftCorner(canvas);
        drawTopRightCorner(canvas);
        drawBottomLeftCorner(canvas);
        drawBottomRightCorner(canvas);
        // 恢复画布
        canvas.restore();
    }

}

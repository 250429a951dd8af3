/*
 * Rounds the four corners of a video view by drawing it into an offscreen layer and erasing a
 * small wedge at each corner. dispatchDraw saves the layer, lets the children draw into it, and
 * then calls the four corner methods. Each corner method fills the area between the corner point
 * and a quarter-circle arc with a destination-out paint. Restoring the layer then composites the
 * clipped result onto the canvas. The radius is fixed once at construction from a dp value.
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

import com.tencent.rtmp.ui.TXCloudVideoView;

import app.device.DensityUtil;

public class RoundCornerVideoView extends TXCloudVideoView {
    private Paint cornerPaint;
    private Paint layerPaint;
    private float radius;

    public RoundCornerVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaints(context);
    }

    private void initPaints(Context context) {
        cornerPaint = new Paint();
        cornerPaint.setColor(Color.WHITE);
        cornerPaint.setAntiAlias(true);
        cornerPaint.setStyle(Paint.Style.FILL);
        // DST_OUT clears destination pixels wherever this paint draws, so each filled wedge
        // becomes transparent; the white colour only supplies full alpha.
        cornerPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));

        layerPaint = new Paint();
        layerPaint.setXfermode(null);
        radius = DensityUtil.dpToPx(10.0F);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        final int flags = Canvas.ALL_SAVE_FLAG;
        // The layer keeps the DST_OUT erase confined to the video content drawn inside it instead
        // of acting on whatever surface lies beneath the view.
        canvas.saveLayer(new RectF(0, 0, canvas.getWidth(), canvas.getHeight()), layerPaint, flags);
        super.dispatchDraw(canvas);
        // 左上角
        drawTopLeftCorner(canvas);
        // 右上角
        drawTopRightCorner(canvas);
        // 左下角
        drawBottomLeftCorner(canvas);
        // 右下角
        drawBottomRightCorner(canvas);

        // Pops the layer saved above and composites it, so every corner must be erased before this
        // call.
        canvas.restore();
    }


    private void drawTopLeftCorner(Canvas canvas) {
        Path path = new Path();
        path.moveTo(0, 0);
        // The path runs from the corner to the arc's top midpoint (radius/2, 0), sweeps to (0,
        // radius/2) and closes, enclosing the area outside the curve. Because the oval is only
        // radius wide, the visible rounding radius is radius/2, about 5dp.
        path.arcTo(new RectF(0, 0, radius, radius), -90, -90);
        path.close();
        canvas.drawPath(path, cornerPaint);
    }

    private void drawTopRightCorner(Canvas canvas) {
        int vWidth = getWidth();

        Path path = new Path();
        path.moveTo(vWidth, 0);
        path.arcTo(new RectF(vWidth - radius, 0, vWidth, radius), 0, -90);
        path.close();
        canvas.drawPath(path, cornerPaint);
    }

    private void drawBottomRightCorner(Canvas canvas) {
        int vWidth = getWidth();
        int vHeight = getHeight();

        Path path = new Path();
        path.moveTo(vWidth, vHeight);
        path.arcTo(new RectF(vWidth - radius, vHeight - radius, vWidth, vHeight), 0, 90);
        path.close();
        canvas.drawPath(path, cornerPaint);
    }

    private void drawBottomLeftCorner(Canvas canvas) {
        int vHeight = getHeight();
        Path path = new Path();
        path.moveTo(0, vHeight);
        path.arcTo(new RectF(0, vHeight - radius, radius, vHeight), 90, 90);
        path.close();
        canvas.drawPath(path, cornerPaint);
    }

}

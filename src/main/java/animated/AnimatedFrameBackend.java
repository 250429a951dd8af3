package animated;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;

import androidx.annotation.Nullable;

import l7.e_2;

/**
 * Draws single frames of an animated image onto a canvas through one reusable bitmap, sized no
 * smaller than the largest request so far.
 */
public class AnimatedFrameBackend implements l7.a_2 {

    private final o7.a_2 bitmapPool;
    private final e_2 animatedImage;
    private final Rect sourceRect = new Rect();
    private final Rect destRect = new Rect();
    private final int[] frameOffsets;
    private final int[] frameDelays;
    private final boolean scaleToCanvas;
    private final l7.b_2[] frameInfos;
    private final l7.c_2 frameSource;
    private final Rect canvasBounds;
    private final int bitmapGeneration;

    private Bitmap reusableBitmap;

    public AnimatedFrameBackend(o7.a_2 bitmapPool, e_2 animatedImage, Rect bounds, boolean scaleToCanvas) {
        this.bitmapPool = bitmapPool;
        this.animatedImage = animatedImage;
        frameSource = animatedImage.d();
        frameOffsets = frameSource.h();
        // bitmapPool.a gets frameOffsets before c and b read it. This is the same array that e()
        // returns, so keep this order.
        bitmapPool.a(frameOffsets);
        bitmapGeneration = bitmapPool.c(frameOffsets);
        frameDelays = bitmapPool.b(frameOffsets);
        // Clamps the requested bounds to the image. A 500x500 request on a 400x300 image gives
        // 0,0,400,300, a 200x100 request gives 0,0,200,100, and null gives the full image.
        canvasBounds = computeBounds(frameSource, bounds);
        this.scaleToCanvas = scaleToCanvas;
        // Frame infos are captured once here, and c() only indexes this array, so an out-of-range
        // frame throws.
        frameInfos = new l7.b_2[frameSource.a()];
        for (int i = 0; i < frameSource.a(); i++) {
            frameInfos[i] = frameSource.c(i);
        }
    }

    @Override
    public int a() {
        return frameSource.a();
    }

    @Override
    public int b() {
        return frameSource.b();
    }

    @Override
    public l7.b_2 c(int frameNumber) {
        return frameInfos[frameNumber];
    }

    @Override
    public void d(int frameNumber, Canvas canvas) {
        l7.d_2 currentFrame = frameSource.f(frameNumber);
        try {
            // Zero-sized frames draw nothing, and the frame is disposed on every path.
            if (currentFrame.getWidth() > 0 && currentFrame.getHeight() > 0) {
                if (frameSource.g()) {
                    drawSubset(canvas, currentFrame);
                } else {
                    drawScaled(canvas, currentFrame);
                }
            }
        } finally {
            currentFrame.dispose();
        }
    }

    @Override
    public int e(int frameNumber) {
        return frameOffsets[frameNumber];
    }

    @Override
    public l7.a_2 f(Rect bounds) {
        // 检查请求的大小是否相同
        if (computeBounds(frameSource, bounds).equals(canvasBounds)) {
            return this;
        }

        return new AnimatedFrameBackend(bitmapPool, animatedImage, bounds, scaleToCanvas);
    }

    @Override
    public int g() {
        return canvasBounds.height();
    }

    @Override
    public int getHeight() {
        return frameSource.getHeight();
    }

    @Override
    public int getWidth() {
        return frameSource.getWidth();
    }

    @Override
    public int h() {
        return canvasBounds.width();
    }

    private static Rect computeBounds(l7.c_2 imageSource, @Nullable Rect bounds) {
        if (bounds == null) {
            return new Rect(0, 0, imageSource.getWidth(), imageSource.getHeight());
        }
        return new Rect(
            0,
            0,
            Math.min(bounds.width(), imageSource.getWidth()),
            Math.min(bounds.height(), imageSource.getHeight()));
    }

    @Override
    public e_2 i() {
        return animatedImage;
    }

    private synchronized void releaseBitmap() {
        if (reusableBitmap != null) {
            reusableBitmap.recycle();
            reusableBitmap = null;
        }
    }

    private synchronized Bitmap obtainBitmap(int minWidth, int minHeight) {
        // A bitmap that is too small in either dimension is recycled. A larger one is kept and
        // reused even for smaller frames.
        if (reusableBitmap != null
            && (reusableBitmap.getWidth() < minWidth || reusableBitmap.getHeight() < minHeight)) {
            releaseBitmap();
        }
        if (reusableBitmap == null) {
            reusableBitmap = Bitmap.createBitmap(minWidth, minHeight, Bitmap.Config.ARGB_8888);
        }
        // Cleared on every use, so pixels from the previous frame never show through.
        reusableBitmap.eraseColor(Color.TRANSPARENT);
        return reusableBitmap;
    }

    /**
     * 将帧绘制到画布上，需要时按比例缩小以适应画布
     */
    private void drawScaled(Canvas canvas, l7.d_2 currentFrame) {
        int frameWidth;
        int frameHeight;
        int frameX;
        int frameY;
        if (scaleToCanvas) {
            // This only ever scales down: both ratios are at least 1. For example, an 800x600
            // frame on a 400x400 canvas gives ratios 2 and 1.5. The ratio used is 2, so the frame
            // is 400x300 with its offsets halved.
            int scaleTargetWidth = Math.min(currentFrame.getWidth(), canvas.getWidth());
            int scaleTargetHeight = Math.min(currentFrame.getHeight(), canvas.getHeight());
            float ratioX = (float) currentFrame.getWidth() / (float) scaleTargetWidth;
            float ratioY = (float) currentFrame.getHeight() / (float) scaleTargetHeight;
            float ratio = Math.max(ratioX, ratioY);
            frameWidth = (int) (currentFrame.getWidth() / ratio);
            frameHeight = (int) (currentFrame.getHeight() / ratio);
            frameX = (int) (currentFrame.b() / ratio);
            frameY = (int) (currentFrame.c() / ratio);
        } else {
            frameWidth = currentFrame.getWidth();
            frameHeight = currentFrame.getHeight();
            frameX = currentFrame.b();
            frameY = currentFrame.c();
        }
        // The shared bitmap is filled and drawn under the lock, so another thread cannot recycle
        // or resize it in between.
        synchronized (this) {
            reusableBitmap = obtainBitmap(frameWidth, frameHeight);
            currentFrame.a(frameWidth, frameHeight, reusableBitmap);
            canvas.save();
            canvas.translate(frameX, frameY);
            canvas.drawBitmap(reusableBitmap, 0, 0, null);
            canvas.restore();
        }
    }

    /**
     * 绘制画布大小允许的帧的子集
     */
    private void drawSubset(Canvas canvas, l7.d_2 currentFrame) {
        // This scales by canvasBounds relative to the full image. For example, a 200x150 canvas
        // for a 400x300 image gives 0.5. A 100x80 frame at (40,20) is then drawn as 50x40 at
        // (20,10).
        double scaleX = (double) canvasBounds.width() / frameSource.getWidth();
        double scaleY = (double) canvasBounds.height() / frameSource.getHeight();
        int scaledWidth = (int) Math.round(currentFrame.getWidth() * scaleX);
        int scaledHeight = (int) Math.round(currentFrame.getHeight() * scaleY);
        int frameX = (int) (currentFrame.b() * scaleX);
        int frameY = (int) (currentFrame.c() * scaleY);
        synchronized (this) {
            int canvasWidth = canvasBounds.width();
            int canvasHeight = canvasBounds.height();
            reusableBitmap = obtainBitmap(canvasWidth, canvasHeight);
            if (reusableBitmap != null) {
                currentFrame.a(scaledWidth, scaledHeight, reusableBitmap);
            }
            sourceRect.set(0, 0, canvasWidth, canvasHeight);
            // The destination is canvas-sized but shifted by the frame offset, so anything past
            // the canvas edge is clipped by the canvas.
            destRect.set(frameX, frameY, canvasWidth + frameX, canvasHeight + frameY);
            if (reusableBitmap != null) {
                canvas.drawBitmap(reusableBitmap, sourceRect, destRect, null);
            }
        }
    }
}

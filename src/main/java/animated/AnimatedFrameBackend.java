/*
 * Implements Fresco's AnimatedDrawableBackend over one AnimatedImageResult. Frame count,
 * durations, timestamps and frame info come from arrays fixed at construction. renderFrame decodes
 * one frame and draws it with drawSubset when the image supports scaled rendering, or with
 * drawScaled otherwise, then disposes the frame. Both draw paths fill one reusable ARGB_8888
 * bitmap under the object's lock. That bitmap grows when too small and is released by dropCaches.
 * forNewBounds reuses this object when the clipped bounds match and builds a new backend
 * otherwise.
 */
package animated;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;

import androidx.annotation.Nullable;

import com.facebook.imagepipeline.animated.base.AnimatedDrawableBackend;
import com.facebook.imagepipeline.animated.base.AnimatedDrawableFrameInfo;
import com.facebook.imagepipeline.animated.base.AnimatedImage;
import com.facebook.imagepipeline.animated.base.AnimatedImageFrame;
import com.facebook.imagepipeline.animated.base.AnimatedImageResult;
import com.facebook.imagepipeline.animated.util.AnimatedDrawableUtil;

public class AnimatedFrameBackend implements AnimatedDrawableBackend {

    private final AnimatedDrawableUtil animatedDrawableUtil;
    private final AnimatedImageResult animatedImage;
    /**
     * Reused on every drawSubset call instead of allocating, and only touched inside the
     * synchronized block.
     */
    private final Rect sourceRect = new Rect();
    private final Rect destRect = new Rect();
    private final int[] frameDurations;
    private final int[] frameTimestamps;
    private final boolean scaleToCanvas;
    private final AnimatedDrawableFrameInfo[] frameInfos;
    private final AnimatedImage frameSource;
    /**
     * The image size clipped to the requested bounds, with its origin at 0,0 and each side no
     * larger than the image.
     */
    private final Rect canvasBounds;
    private final int totalDurationMs;

    /**
     * Shared by both draw paths, getMemoryUsage and dropCaches, and every access happens under
     * this object's lock.
     */
    private Bitmap reusableBitmap;

    public AnimatedFrameBackend(AnimatedDrawableUtil animatedDrawableUtil, AnimatedImageResult animatedImage, Rect bounds, boolean scaleToCanvas) {
        this.animatedDrawableUtil = animatedDrawableUtil;
        this.animatedImage = animatedImage;
        frameSource = animatedImage.getImage();
        frameDurations = frameSource.getFrameDurations();
        // animatedDrawableUtil.fixFrameDurations gets frameDurations before
        // getTotalDurationFromFrameDurations and getFrameTimeStampsFromDurations read it. This is
        // the same array that getDurationMsForFrame reads, so keep this order.
        animatedDrawableUtil.fixFrameDurations(frameDurations);
        totalDurationMs = animatedDrawableUtil.getTotalDurationFromFrameDurations(frameDurations);
        frameTimestamps = animatedDrawableUtil.getFrameTimeStampsFromDurations(frameDurations);
        canvasBounds = computeBounds(frameSource, bounds);
        this.scaleToCanvas = scaleToCanvas;
        // Frame infos are captured once here, and getFrameInfo only indexes this array, so an out-of-range
        // frame throws.
        frameInfos = new AnimatedDrawableFrameInfo[frameSource.getFrameCount()];
        for (int i = 0; i < frameSource.getFrameCount(); i++) {
            frameInfos[i] = frameSource.getFrameInfo(i);
        }
    }

    @Override
    public int getFrameCount() {
        return frameSource.getFrameCount();
    }

    @Override
    public int getLoopCount() {
        return frameSource.getLoopCount();
    }

    @Override
    public AnimatedDrawableFrameInfo getFrameInfo(int frameNumber) {
        return frameInfos[frameNumber];
    }

    @Override
    public void renderFrame(int frameNumber, Canvas canvas) {
        // The frame is disposed in the finally block even when drawing throws.
        AnimatedImageFrame currentFrame = frameSource.getFrame(frameNumber);
        try {
            // A frame with zero width or height draws nothing but is still disposed.
            if (currentFrame.getWidth() > 0 && currentFrame.getHeight() > 0) {
                if (frameSource.doesRenderSupportScaling()) {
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
    public int getDurationMsForFrame(int frameNumber) {
        return frameDurations[frameNumber];
    }

    @Override
    public AnimatedDrawableBackend forNewBounds(Rect bounds) {
        // 检查请求的大小是否相同
        if (computeBounds(frameSource, bounds).equals(canvasBounds)) {
            // Example: for a 400x300 image, bounds of 500x500 and 800x800 both clip to 400x300, so
            // the same backend serves both.
            return this;
        }

        // A new backend recomputes durations, timestamps and frame infos, and starts with no
        // bitmap.
        return new AnimatedFrameBackend(animatedDrawableUtil, animatedImage, bounds, scaleToCanvas);
    }

    @Override
    public int getRenderedHeight() {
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
    public int getRenderedWidth() {
        return canvasBounds.width();
    }

    /**
     * Example: an image of 1000x800 with bounds of 500x900 gives 0,0,500,800, and null bounds give
     * the full 1000x800.
     */
    private static Rect computeBounds(AnimatedImage imageSource, @Nullable Rect bounds) {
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
    public AnimatedImageResult getAnimatedImageResult() {
        return animatedImage;
    }

    private synchronized void releaseBitmap() {
        if (reusableBitmap != null) {
            reusableBitmap.recycle();
            reusableBitmap = null;
        }
    }

    /**
     * A held bitmap is kept when both its sides are at least the minimum, even if it is larger.
     * Example: holding 200x200 and asking for 100x300 fails on height, so it is recycled and a new
     * 100x300 bitmap is made. It is erased to transparent on each use so pixels from the last
     * frame do not show.
     */
    private synchronized Bitmap obtainBitmap(int minWidth, int minHeight) {
        if (reusableBitmap != null
            && (reusableBitmap.getWidth() < minWidth || reusableBitmap.getHeight() < minHeight)) {
            releaseBitmap();
        }
        if (reusableBitmap == null) {
            reusableBitmap = Bitmap.createBitmap(minWidth, minHeight, Bitmap.Config.ARGB_8888);
        }
        reusableBitmap.eraseColor(Color.TRANSPARENT);
        return reusableBitmap;
    }

    /**
     * 将帧绘制到画布上，需要时按比例缩小以适应画布
     */
    private void drawScaled(Canvas canvas, AnimatedImageFrame currentFrame) {
        int frameWidth;
        int frameHeight;
        int frameX;
        int frameY;
        // Example: a frame of 800x600 on a 400x400 canvas gives ratios 2 and 1.5. The larger one,
        // 2, keeps the aspect, so the frame draws at 400x300 and its offsets are halved. A frame
        // smaller than the canvas has a ratio of 1 and keeps its size.
        if (scaleToCanvas) {
            int scaleTargetWidth = Math.min(currentFrame.getWidth(), canvas.getWidth());
            int scaleTargetHeight = Math.min(currentFrame.getHeight(), canvas.getHeight());
            float ratioX = (float) currentFrame.getWidth() / (float) scaleTargetWidth;
            float ratioY = (float) currentFrame.getHeight() / (float) scaleTargetHeight;
            float ratio = Math.max(ratioX, ratioY);
            frameWidth = (int) (currentFrame.getWidth() / ratio);
            frameHeight = (int) (currentFrame.getHeight() / ratio);
            frameX = (int) (currentFrame.getXOffset() / ratio);
            frameY = (int) (currentFrame.getYOffset() / ratio);
        } else {
            frameWidth = currentFrame.getWidth();
            frameHeight = currentFrame.getHeight();
            frameX = currentFrame.getXOffset();
            frameY = currentFrame.getYOffset();
        }
        // The lock guards the shared bitmap from being recycled by dropCaches while it is drawn.
        synchronized (this) {
            reusableBitmap = obtainBitmap(frameWidth, frameHeight);
            currentFrame.renderFrame(frameWidth, frameHeight, reusableBitmap);
            canvas.save();
            canvas.translate(frameX, frameY);
            // The whole bitmap is drawn, and any area beyond the frame is transparent from the
            // erase.
            canvas.drawBitmap(reusableBitmap, 0, 0, null);
            canvas.restore();
        }
    }

    /**
     * 绘制画布大小允许的帧的子集
     */
    private void drawSubset(Canvas canvas, AnimatedImageFrame currentFrame) {
        // Scale is the rendered size over the full image size. Example: an image of 1000x800
        // rendered at 500x400 gives 0.5. A 200x100 frame at 100,50 then renders at 100x50 and
        // lands at 50,25.
        double scaleX = (double) canvasBounds.width() / frameSource.getWidth();
        double scaleY = (double) canvasBounds.height() / frameSource.getHeight();
        int scaledWidth = (int) Math.round(currentFrame.getWidth() * scaleX);
        int scaledHeight = (int) Math.round(currentFrame.getHeight() * scaleY);
        int frameX = (int) (currentFrame.getXOffset() * scaleX);
        int frameY = (int) (currentFrame.getYOffset() * scaleY);
        synchronized (this) {
            int canvasWidth = canvasBounds.width();
            int canvasHeight = canvasBounds.height();
            // The bitmap is sized to the rendered bounds rather than the frame.
            reusableBitmap = obtainBitmap(canvasWidth, canvasHeight);
            if (reusableBitmap != null) {
                currentFrame.renderFrame(scaledWidth, scaledHeight, reusableBitmap);
            }
            sourceRect.set(0, 0, canvasWidth, canvasHeight);
            // Source and destination are the same size, so the bitmap is copied one to one,
            // shifted by the scaled offset.
            destRect.set(frameX, frameY, canvasWidth + frameX, canvasHeight + frameY);
            if (reusableBitmap != null) {
                canvas.drawBitmap(reusableBitmap, sourceRect, destRect, null);
            }
        }
    }

    @Override
    public int getDurationMs() {
        return totalDurationMs;
    }

    @Override
    public void renderDeltas(int frameNumber, Canvas canvas) {
        // Draws the whole frame exactly as renderFrame does.
        renderFrame(frameNumber, canvas);
    }

    @Override
    public int getFrameForTimestampMs(int timestampMs) {
        // The util looks up the frame for a time in the timestamps computed at construction.
        return animatedDrawableUtil.getFrameForTimestampMs(frameTimestamps, timestampMs);
    }

    @Override
    public int getTimestampMsForFrame(int frameNumber) {
        return frameTimestamps[frameNumber];
    }

    @Override
    public int getFrameForPreview() {
        return animatedImage.getFrameForPreview();
    }

    @Override
    public synchronized int getMemoryUsage() {
        // Counts the reusable bitmap, when one is held, plus the decoded image's own size.
        int bytes = 0;
        if (reusableBitmap != null) {
            bytes += animatedDrawableUtil.getSizeOfBitmap(reusableBitmap);
        }
        bytes += frameSource.getSizeInBytes();
        return bytes;
    }

    @Override
    public com.facebook.common.references.CloseableReference<Bitmap> getPreDecodedFrame(int frameNumber) {
        return animatedImage.getDecodedFrame(frameNumber);
    }

    @Override
    public boolean hasPreDecodedFrame(int frameNumber) {
        return animatedImage.hasDecodedFrame(frameNumber);
    }

    @Override
    public void dropCaches() {
        // Only the bitmap is freed. The frame arrays and the image stay, and the next draw creates
        // a new bitmap.
        releaseBitmap();
    }
}

/*
 * Builds the full picture of one animated frame into a caller's bitmap, replaying earlier frames
 * as their disposal and blend settings need. renderFrame clears the bitmap and picks a starting
 * frame. That is the target itself when it stands alone, or else the result of findStartFrame,
 * which walks backwards and may paint a cached frame onto the canvas. It then draws each frame up
 * to the target through the backend and hands each intermediate result to FrameBitmapCache.
 * Finally the image's BitmapTransformation, if any, runs on the bitmap.
 */
package animated;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;

import com.facebook.common.references.CloseableReference;
import com.facebook.imagepipeline.animated.base.AnimatedDrawableBackend;
import com.facebook.imagepipeline.animated.base.AnimatedDrawableFrameInfo;
import com.facebook.imagepipeline.animated.base.AnimatedImageResult;
import com.facebook.imagepipeline.transformation.BitmapTransformation;

public class FrameCompositor {

  private final AnimatedDrawableBackend backend;
  private final Paint clearPaint;
  private final FrameBitmapCache frameCache;

  public FrameCompositor(
    AnimatedDrawableBackend backend,
    FrameBitmapCache frameCache
  )
  {
    this.backend = backend;
    this.frameCache = frameCache;
    clearPaint = new Paint();
    clearPaint.setColor(0x00000000);
    clearPaint.setStyle(Paint.Style.FILL);
    // In SRC mode a transparent rectangle replaces the pixels under it instead of blending over
    // them.
    clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC));
  }

  private void clearRect(Canvas canvas, AnimatedDrawableFrameInfo f) {
    // xOffset and yOffset are the frame's left and top, and width and height its size. For example,
    // xOffset=10, yOffset=20, width=30, height=40 clears 10,20 to 40,60.
    canvas.drawRect(f.xOffset, f.yOffset, f.xOffset + f.width, f.yOffset + f.height, clearPaint);
  }

  /**
   * Any disposal method other than the three tested maps to ABORT, and a full-canvas frame that
   * disposes to background maps to NOT_REQUIRED.
   */
  private RenderAction getRenderAction(int frameNumber) {
    AnimatedDrawableFrameInfo currentFrameInfo = backend.getFrameInfo(frameNumber);
    AnimatedDrawableFrameInfo.DisposalMethod disposalMethod = currentFrameInfo.disposalMethod;
    if (disposalMethod == AnimatedDrawableFrameInfo.DisposalMethod.DISPOSE_DO_NOT) {
      // 现有的一切都需要
      return RenderAction.REQUIRED;
    }

    if (disposalMethod == AnimatedDrawableFrameInfo.DisposalMethod.DISPOSE_TO_BACKGROUND) {
      return isFullCanvasFrame(currentFrameInfo) ? RenderAction.NOT_REQUIRED : RenderAction.REQUIRED;
    }

    // 跳过DISPOSE_TO_PREVIOUS
    if (disposalMethod == AnimatedDrawableFrameInfo.DisposalMethod.DISPOSE_TO_PREVIOUS) {
      return RenderAction.SKIP;
    }

    return RenderAction.ABORT;
  }

  /**
   * Example: with a rendered size of 500x400, only a frame at 0,0 of exactly 500x400 counts as
   * full-canvas.
   */
  private boolean isFullCanvasFrame(AnimatedDrawableFrameInfo frameInfo) {
    return frameInfo.xOffset == 0
      && frameInfo.yOffset == 0
      && frameInfo.width == backend.getRenderedWidth()
      && frameInfo.height == backend.getRenderedHeight();
  }

  /**
   * A frame stands alone in three cases: it is frame 0, it is a full-canvas frame drawn without
   * blending, or the frame before it is a full-canvas frame that disposes to background.
   */
  private boolean isStandaloneFrame(int frameNumber) {
    if (frameNumber == 0) {
      // 总是有第一帧
      return true;
    }

    AnimatedDrawableFrameInfo frameInfo = backend.getFrameInfo(frameNumber);
    AnimatedDrawableFrameInfo prevFrameInfo = backend.getFrameInfo(frameNumber - 1);

    // 如果帧没有混合 -- 总是覆盖下方图像的帧
    if (frameInfo.blendOperation == AnimatedDrawableFrameInfo.BlendOperation.NO_BLEND
      && isFullCanvasFrame(frameInfo)) {
      return true;
    }

    // 如果上一帧消失到背景，但用一个全画布帧 -- 在这种情况下，前一帧被擦除，画布是空的
    return prevFrameInfo.disposalMethod == AnimatedDrawableFrameInfo.DisposalMethod.DISPOSE_TO_BACKGROUND
      && isFullCanvasFrame(prevFrameInfo);

  }

  private void notifyRendered(Bitmap bitmap) {
    AnimatedImageResult animatedImage = backend.getAnimatedImageResult();
    if (animatedImage == null) {
      return;
    }
    BitmapTransformation transformation = animatedImage.getBitmapTransformation();
    if (transformation == null) {
      return;
    }
    transformation.transform(bitmap);
  }

  private int findStartFrame(int lastFrame, Canvas canvas) {
    // 反向遍历帧序列，以查找要渲染的第一帧
    // 如果缓存中有帧 -- 渲染并返回这个加1
    // 如果找到独立帧 -- 返回这个
    // 跳过 DISPOSE_TO_PREVIOUS
    for (int frameNumber = lastFrame; frameNumber >= 0; frameNumber--) {
      RenderAction renderAction = getRenderAction(frameNumber);
      switch (renderAction) {
        case ABORT:
          return frameNumber;

        case NOT_REQUIRED:
          // 完全绘制框架的所有以前的帧都已消失，不需要
          return frameNumber + 1;

        case REQUIRED:
          AnimatedDrawableFrameInfo frameInfo = backend.getFrameInfo(frameNumber);
          CloseableReference<Bitmap> bitmap = frameCache.getFrame(frameNumber);
          if (bitmap != null) {
            // The reference is closed in the finally block after drawing, whether or not the clear
            // throws.
            try {
              canvas.drawBitmap(bitmap.get(), 0f, 0f, null);
              if (frameInfo.disposalMethod == AnimatedDrawableFrameInfo.DisposalMethod.DISPOSE_TO_BACKGROUND) {
                // 如果需要的话，清除它，在任何其他框架要求之前
                clearRect(canvas, frameInfo);
              }
              return frameNumber + 1;
            } finally {
              bitmap.close();
            }
          } else if (isStandaloneFrame(frameNumber)) {
            // 我们已经找到了独立的框架--
            return frameNumber;
          }
          // Goes on to the next earlier frame.
          break;

        default:
          break;
      }

    }

    // 从头开始
    return 0;
  }

  /**
   * 一个接口，用于通知我们帧何时被缓存，或者尝试获取缓存帧。
   */
  public interface FrameBitmapCache {

    /**
     * Receives the bitmap being composed at that point. getFrame returns null when nothing is
     * cached for the frame, and the caller closes a returned reference.
     */
    void putFrame(int frameNumber, Bitmap bitmap);

    CloseableReference<Bitmap> getFrame(int frameNumber);

  }

  private enum RenderAction {
    // 一切都必须渲染
    REQUIRED,

    // 上面的一切渲染都是不需要的
    NOT_REQUIRED,

    // 此框架可以跳过
    SKIP,

    // 尝试组合该帧是不可能的
    ABORT
  }

  public void renderFrame(int frameNumberToRender, Bitmap bitmap) {
    Canvas bitmapCanvas = new Canvas(bitmap);
    // Clears the whole bitmap with SRC, since it may still hold an earlier frame.
    bitmapCanvas.drawColor(0x00000000, PorterDuff.Mode.SRC);

    int startFrame;
    if (isStandaloneFrame(frameNumberToRender)) {
      startFrame = frameNumberToRender;
    } else {
      // 查找前一帧
      startFrame = findStartFrame(frameNumberToRender - 1, bitmapCanvas);
    }
    // Frames that dispose to previous are left out entirely. When the target stands alone this
    // loop does not run.
    for (int i = startFrame; i < frameNumberToRender; i++) {
      AnimatedDrawableFrameInfo frameInfo = backend.getFrameInfo(i);
      if (frameInfo.disposalMethod == AnimatedDrawableFrameInfo.DisposalMethod.DISPOSE_TO_PREVIOUS) {
        continue;
      }

      // Without blending, the frame's area is cleared first so the frame replaces what lies
      // beneath.
      if (frameInfo.blendOperation == AnimatedDrawableFrameInfo.BlendOperation.NO_BLEND) {
        clearRect(bitmapCanvas, frameInfo);
      }
      backend.renderFrame(i, bitmapCanvas);
      // 保存每一帧以避免重复工作
      frameCache.putFrame(i, bitmap);

      // The clear comes after putFrame, so the cache gets the frame as shown before it is
      // disposed.
      if (frameInfo.disposalMethod == AnimatedDrawableFrameInfo.DisposalMethod.DISPOSE_TO_BACKGROUND) {
        clearRect(bitmapCanvas, frameInfo);
      }
    }

    AnimatedDrawableFrameInfo frameToRenderInfo = backend.getFrameInfo(frameNumberToRender);
    if (frameToRenderInfo.blendOperation == AnimatedDrawableFrameInfo.BlendOperation.NO_BLEND) {
      clearRect(bitmapCanvas, frameToRenderInfo);
    }
    backend.renderFrame(frameNumberToRender, bitmapCanvas);
    // The transformation runs once, after the target frame, and every intermediate putFrame call
    // happens before it.
    notifyRendered(bitmap);
  }

}

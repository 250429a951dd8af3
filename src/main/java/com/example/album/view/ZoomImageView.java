/*
 * Shows an image whose position and size come entirely from one Matrix, rebuilt from
 * ImageMatrixUtils.getBaseMatrix on first layout, on a new image or on a bounds change, whose x
 * scale becomes minScale with maxScale three times it. onTouchEvent first updates the down point
 * and the edge and dismiss flags, then hands every event to a ScaleGestureDetector and a
 * GestureDetector. Their callbacks pinch-zoom, pan with edge clamping, fling, zoom on double tap
 * and report clicks, long presses and downward dismiss drags to listeners. Animated zooms and
 * flings run in the inner ScrollAnimator, which posts itself each frame and applies deltas to the
 * same matrix until its scrollers finish.
 */
package com.example.album.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewTreeObserver;
import android.view.animation.DecelerateInterpolator;
import android.widget.OverScroller;
import android.widget.Scroller;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.example.album.view.ImageMatrixUtils;

/**
 * 支持双指缩放、单指拖动、单击、双击、长按、滑动退出的大图浏览控件。
 */
public class ZoomImageView extends AppCompatImageView implements ViewTreeObserver.OnGlobalLayoutListener, View.OnLayoutChangeListener {

    /**
     * 横向。
     */
    private static final int HORIZONTAL = 0;
    /**
     * 竖向。
     */
    private static final int VERTICAL = 1;
    /**
     * 缩放动画中把缩放倍数换算为滚动整数值的系数。
     */
    private static final float DIRECT_VALUE = 1E07F;

    /**
     * 滑动退出监听器。
     */
    public interface DismissListener {
        /**
         * @param percent 0 表示完全退出，1 表示完全恢复。
         * @param isFinger 是否是手指抬起时的回调。
         * @return true 表示该次拖拽事件已被消费。
         */
        boolean onDrag(float percent, boolean isFinger);
    }

    /**
     * 图片矩阵。
     */
    private final Matrix matrix = new Matrix();
    /**
     * 手势识别器。
     */
    private final GestureDetector gestureDetector;
    /**
     * 缩放识别器。
     */
    private final ScaleGestureDetector scaleDetector;
    /**
     * 滚动与缩放动画。
     */
    private final ScrollAnimator animator;
    /**
     * touch slop。
     */
    private final int touchSlop;
    /**
     * 视图宽度。
     */
    private int viewWidth;
    /**
     * 视图高度。
     */
    private int viewHeight;
    /**
     * 惯性滑动的越界距离（30dp）。
     */
    private final int edgeThresholdPx;
    /**
     * 布局是否完成。
     */
    private boolean layoutDone;
    /**
     * 触控按下点的 x 坐标。
     */
    private float downX;
    /**
     * 触控按下点的 y 坐标。
     */
    private float downY;
    /**
     * 是否启用边缘拦截。
     */
    private boolean edgeInterceptFlag = false;
    /**
     * 当前缩放类型。
     */
    private ScaleType scaleType;
    /**
     * 最小缩放倍数。
     */
    private float minScale;
    /**
     * 最大缩放倍数。
     */
    private float maxScale;
    /**
     * 是否允许垂直边缘识别。
     */
    private boolean verticalEdgeFlag = false;
    /**
     * 是否处于垂直退出拖拽状态。
     */
    private boolean dismissDragging = false;
    /**
     * 点击事件。
     */
    private OnClickListener clickListener;
    /**
     * 长按事件。
     */
    private OnLongClickListener longClickListener;
    /**
     * 当前缩放焦点。
     */
    private PointF scaleFocus;
    /**
     * 滑动退出监听器。
     */
    private DismissListener dismissListener;

    public ZoomImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * If nothing stored a fit mode while the superclass constructor ran, FIT_CENTER is used; that
     * field, not the superclass scale type, decides alignment when a zoomed-out image is smaller
     * than the view.
     */
    public ZoomImageView(final Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (scaleType == null) {
            scaleType = ScaleType.FIT_CENTER;
        }
        // 30dp in pixels, truncated to int; ScrollAnimator.fling uses it as the overscroll
        // allowance and as half the minimum distance that permits overscroll.
        edgeThresholdPx = dpToPx(context, 30);
        // Only MATRIX reaches the superclass, so the drawable is placed solely by setImageMatrix;
        // the overridden setScaleType leaves the scaleType field as it was.
        setScaleType(ScaleType.MATRIX);
        // Receives bounds changes so onLayoutChange can rebuild the base matrix after a resize.
        addOnLayoutChangeListener(this);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        animator = new ScrollAnimator();
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // Taps during an animation are ignored but still reported as handled.
                if (animator.isAnimating()) return true;
                float x = e.getX();
                float y = e.getY();
                PointF scaleFocus = new PointF(x, y);
                // 判断当前是不是在放大的情况
                float targetScale;
                // Example: minScale 0.5 gives a threshold of 0.75; at 0.8 the image animates back
                // to 0.5, at 0.6 it animates to maxScale 1.5, so a slightly zoomed image counts as
                // not zoomed.
                if (getCurrentScale() > minScale * 1.5) { // 当前缩放状态
                    // 如果不是初始的缩放状态，那就缩放至初始
                    targetScale = minScale;
                } else {
                    // 如果是初始的缩放状态，那就缩放至最大倍数
                    targetScale = maxScale;
                }
                // animateScale may move the pivot away from the tap point so the image ends
                // edge-aligned or placed by scaleType.
                animator.animateScale(targetScale, scaleFocus);
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                // Returning false leaves the fling unhandled while a zoom or fling is already
                // running.
                if (animator.isAnimating()) return false;
                // 当前图片的真实尺寸
                RectF rectF = getCurrentScaleRectF();

                // A positive velocity reveals content on the left, so it is dropped if the left
                // edge already rounds to 0 or more; example: left 0.3 rounds to 0 and velocityX
                // 800 becomes 0. The vertical check below works the same with top and bottom.
                if ((velocityX > 0 && Math.round(rectF.left) >= 0) || (velocityX < 0 && Math.round(rectF.right) <= viewWidth)) {
                    velocityX = 0;
                }
                if ((velocityY > 0 && Math.round(rectF.top) >= 0) || (velocityY < 0 && Math.round(rectF.bottom) <= viewHeight)) {
                    velocityY = 0;
                }
                if (velocityX != 0 || velocityY != 0) {
                    animator.fling(velocityX, velocityY);
                }
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                if (longClickListener != null) {
                    longClickListener.onLongClick(ZoomImageView.this);
                }
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // Multi-finger moves belong to the scale detector.
                if (e2.getPointerCount() >= 2) {
                    return false;
                }
                // A running zoom blocks panning, while a running fling is aborted so the finger
                // takes over.
                if (animator.scaleAnimating) {
                    return false;
                }
                if (animator.isAnimating()) {
                    animator.stopAnimations();
                }

                if(dismissDragging) {
                    // 计算拖拽比例
                    float percent = Math.max((e2.getY() - e1.getY()) / (viewHeight - e1.getY()), 0f);
                    // 反转比例，percent 由 1 缩到 0
                    dispatchDismissDrag(1 - percent, false);

                    if (percent > 0) {
                        // 缩小图片
                        float scale = getCurrentScale();

                        // 计算当前的缩放比例
                        float deltaScale = distanceY / (viewHeight - e1.getY()) + 1;

                        // 执行缩放
                        if ((deltaScale > 1f && scale < minScale) || deltaScale < 1f) {
                            // Scaled around the current finger; the matrix reaches the view
                            // together with the translation below.
                            matrix.postScale(deltaScale, deltaScale, e2.getX(), e2.getY());
                        }

                    }
                }

                RectF deviceRect = getCurrentScaleRectF();
                if (edgeInterceptFlag) {
                    // Positive viewDx means the finger moved left; edge mode ends once the image
                    // still has hidden content in that direction or the gesture drifts vertically
                    // beyond touch slop.
                    float viewDx = e1.getX() - e2.getX();
                    // 图片在拖动方向上还有超出 view 的部分，或者手指上下移动超过 touchSlop，则退出边缘拦截模式
                    if ((viewDx > 0 && deviceRect.right > viewWidth) || (viewDx < 0 && deviceRect.left < 0)
                            || Math.abs(e1.getY() - e2.getY()) > touchSlop) {
                        edgeInterceptFlag = false;
                    }
                }

                // 限制平移不越界
                float translateX = clampTranslation(-distanceX, deviceRect, HORIZONTAL);
                float translateY = clampTranslation(-distanceY, deviceRect, VERTICAL);

                // With nothing left to move and edge mode still set, the parent may intercept
                // again and the scroll is reported unhandled, letting the parent take the rest of
                // the swipe.
                if (translateX == 0 && translateY == 0) {
                    if (edgeInterceptFlag) {
                        // 图片已经到达了边缘，后续的动作交回给外层
                        getParent().requestDisallowInterceptTouchEvent(false);
                        return false;
                    }
                } else {
                    // postTranslate applies after the existing scale, so the offsets are in view
                    // pixels.
                    matrix.postTranslate(translateX, translateY);
                    setImageMatrix(matrix);
                }
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                if (clickListener != null) {
                    clickListener.onClick(ZoomImageView.this);
                }
                // The click fires only on a confirmed single tap, so the first tap of a double tap
                // never triggers it.
                return super.onSingleTapConfirmed(e);
            }
        });
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // A pinch ends dismiss detection; a dismiss drag in progress is closed by
                // reporting 1, fully restored.
                verticalEdgeFlag = false;
                if (dismissDragging) {
                    dispatchDismissDrag(1, false);
                    dismissDragging = false;
                }
                // 缩放的倍数，前后两个触控点距离的比值
                float scale = detector.getScaleFactor();

                // A factor of exactly 1 changes nothing.
                if (scale == 1f) {
                    return true;
                }

                // Pinch limits are looser than the double-tap range; example: minScale 1, maxScale
                // 3 allows pinching between 0.75 and 4.5, and clampScale animates back into 1 to 3
                // when a finger lifts. A single step may overshoot the limit because the factor
                // itself is not capped.
                float maxScale = ZoomImageView.this.maxScale * 1.5f;
                float minScale = ZoomImageView.this.minScale * 0.75f;
                float currentScale = getCurrentScale();

                // Only steps that move away from a reached limit are blocked, so a pinch at the
                // limit can still reverse.
                if ((scale > 1f && currentScale < maxScale) || (scale < 1f && currentScale > minScale)) {
                    PointF focusPoint = new PointF(detector.getFocusX(), detector.getFocusY());
                    // 当前缩放焦点
                    scaleFocus = scalePoint(focusPoint, currentScale, currentScale * scale);
                    // 缩放操作
                    matrix.postScale(scale, scale, scaleFocus.x, scaleFocus.y);

                    // 设置矩阵
                    setImageMatrix(matrix);
                }
                return true;
            }
        });
    }

    /**
     * Replaces a requested focus, per axis, with a pivot that leaves the image edge-aligned or
     * placed by scaleType after scaling from currentScale to targetScale. It overwrites and
     * returns the PointF passed in, so callers see their own point changed; equal scales return it
     * untouched.
     */
    @NonNull
    private PointF scalePoint(@NonNull PointF focusPoint, float currentScale, float targetScale) {
        if (currentScale == targetScale) {
            return focusPoint;
        }
        // Example: going from 1 to 3 gives a factor of 3.
        float scaleFactor = targetScale / currentScale;
        float scaledX = adjustScaledTranslation(focusPoint.x, scaleFactor, HORIZONTAL);
        float scaledY = adjustScaledTranslation(focusPoint.y, scaleFactor, VERTICAL);
        focusPoint.set(scaledX, scaledY);
        return focusPoint;
    }

    /**
     * 将缩放完的倍数 限制在min~max之间，超过则使用min/max
     */
    private void clampScale(PointF focusPoint) {
        float currentScale = getCurrentScale();
        // Example: with minScale 1 and maxScale 3, a scale of 3.8 animates to 3, 0.8 animates to
        // 1, and 2 returns without an animation.
        float scale = Math.min(Math.max(currentScale, minScale), maxScale);

        if (currentScale == scale) {
            return;
        }
        animator.animateScale(scale, focusPoint);
    }

    /**
     * dp 转 px
     */
    public static int dpToPx(Context context, int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    /**
     * 重置基础矩阵，并记录最小、最大缩放倍数
     */
    private void resetBaseMatrix() {
        // The reset and the cached view size happen even without a drawable; clamping, flinging
        // and dismiss percentages all read viewWidth and viewHeight.
        matrix.reset();
        viewWidth = getWidth();
        viewHeight = getHeight();

        if (getDrawable() == null) {
            return;
        }

        // The base matrix's x scale becomes minScale, so the fitted size is the smallest resting
        // zoom and maxScale three times it.
        Matrix baseMatrix = ImageMatrixUtils.getBaseMatrix(this, true);
        matrix.set(baseMatrix);
        // 记录一下最小的缩放比，后续需要经常用
        minScale = getCurrentScale();
        // 最大的放大倍数为缩小倍数的3倍
        maxScale = minScale * 3;

        // Any zoom or pan is discarded here.
        setImageMatrix(matrix);
    }

    /**
     * Returns false when no listener is set, which makes ACTION_UP animate the image back.
     */
    private boolean dispatchDismissDrag(float percent, boolean isFinger) {
        if (dismissListener != null) {
            return dismissListener.onDrag(percent, isFinger);
        }
        return false;
    }

    /**
     * 获取当前的缩放倍数
     *
     * @return 图片当前的缩放倍数
     */
    private float getCurrentScale() {
        // Only the x scale is read; every postScale here passes the same factor for both axes.
        float[] values = new float[9];
        matrix.getValues(values);
        // 图片的缩放倍数，x方向的
        return values[Matrix.MSCALE_X];
    }

    /**
     * 根据真实值，获取当前的view上 {@link #matrix}作用过后的真实值
     *
     * @return 这里返回的是一个矩形RectF，描述图片上下左右最外层边界值。因为我们认为图片会被等比缩放上下左右按照同一种渐变幅度。
     */
    private RectF getCurrentScaleRectF() {
        // Without a drawable the rectangle stays all zeros, which callers treat as an image of
        // zero length.
        RectF rectF = new RectF();
        Drawable d = getDrawable();
        if (d != null) {
            // 原始边界值
            rectF.set(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
            // 图片此刻的真实大小
            matrix.mapRect(rectF);
        }
        return rectF;
    }


    /**
     * 修正平移量，保证图片不越界
     *
     * @param t         横向或竖向滑动了多少
     * @param rectF     图片目前所呈现的边界坐标位置
     * @param direction 横向或者竖向
     * @return 返回修正后的xy移动量，保证不能越界
     */
    private float clampTranslation(float t, RectF rectF, int direction) {
        // The dismiss drag needs the image to move off the view bounds.
        if (dismissDragging) {
            return t;
        }

        int view = direction == HORIZONTAL ? viewWidth : viewHeight;
        float from = direction == HORIZONTAL ? rectF.left : rectF.top;
        float end = direction == HORIZONTAL ? rectF.right : rectF.bottom;
        float length = end - from;

        // 图片在此刻缩放的情况下总长度超过了view
        if (Math.round(length) > view) {
            if (from + t > 0) {
                t = -from;
            } else if (end + t < view) {
                t = view - end;
            }
        } else {
            t = 0;
        }
        return t;
    }

    /**
     * 计算缩放动画中的图片实时坐标轴中心点
     *
     * @param translate   当前缩放焦点的坐标
     * @param scaleFactor 缩放比例，例如 从1f 缩放至2f 的过程中，从0.1 到 0.3 缩放系数为0.3/0.1，于2f无关
     * @param direction   横向或者竖向
     * @return 返回动画缩放过程中的当前轴焦点
     */
    private float adjustScaledTranslation(final float translate, final float scaleFactor, final int direction) {
        // A factor of 1 means no scaling, so any pivot works.
        if (scaleFactor == 1) {
            return translate;
        }

        RectF rectF = getCurrentScaleRectF();
        // 当前图片的left和right
        float rectFrom = direction == HORIZONTAL ? rectF.left : rectF.top;
        float rectEnd = direction == HORIZONTAL ? rectF.right : rectF.bottom;
        // 当前屏幕的宽高
        int view = direction == HORIZONTAL ? viewWidth : viewHeight;
        // 图片此刻的真实尺寸，因为要预计算缩放后的图片，先得暂时缩放图片，获取图片当时的真实长度
        float scaledLen = (rectEnd - rectFrom) * scaleFactor;

        float scaledFrom;
        // 缩放完的图片长度小于屏幕
        if (Math.round(scaledLen) < view) {
            // 缩放的目标焦点，左上角
            if (scaleType == ScaleType.FIT_START) {
                scaledFrom = 0;
            } else if (scaleType == ScaleType.FIT_END) {
                // 右下角
                scaledFrom = view - scaledLen;
            } else {
                scaledFrom = (view - scaledLen) / 2;
            }
            // 计算在targetScaleFactor的缩放倍数下，为了保证初始目标点落在预期区域，需要初始化的模拟点
            return (scaledFrom - rectFrom * scaleFactor) / (1 - scaleFactor);
        }

        // 缩放完的图片长度超过了屏幕
        // 这种情况下需要考虑图片的边界要和屏幕的边界重合

        // 当前轴方向，焦点到左侧的距离
        float scaledTranslate = translate - rectFrom;

        // The new leading edge is translate minus the scaled distance to it, so it lands right of
        // 0 exactly when this test holds; the pivot then solves p + (rectFrom - p) * s = 0.
        // Example: s 0.5, rectFrom -100, translate 500 gives 300 < 500, so p = -50 / -0.5 = 100,
        // which maps -100 to 0.
        if (scaledTranslate * scaleFactor < translate) {
            // 缩放后左侧会出现空缺，使左边界贴住视图起点
            return rectFrom * scaleFactor / (scaleFactor - 1);
        } else if ((rectEnd - translate) * scaleFactor < view - translate) {
            // 目标焦点右侧的距离缩放后小于视图到点的距离，说明右侧会出现空缺，使右边界贴住视图终点
            return (view - rectEnd * scaleFactor) / (1 - scaleFactor);
        }

        // 撑满
        return translate;
    }

    @Override
    public ScaleType getScaleType() {
        return scaleType;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Paired with the removal in onDetachedFromWindow so the observer only calls back while
        // attached.
        getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        //noinspection deprecation
        getViewTreeObserver().removeGlobalOnLayoutListener(this);
    }

    /**
     * 首次布局完成后初始化矩阵
     */
    @Override
    public void onGlobalLayout() {
        // layoutDone limits the reset to the first global layout after attach or a new image, so
        // later layout passes keep the user's zoom and pan.
        if (!layoutDone) {
            resetBaseMatrix();
            layoutDone = true;
        }
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // Only real bounds changes rebuild the matrix, and doing so drops the current zoom.
        if (left != oldLeft || top != oldTop || right != oldRight || bottom != oldBottom) {
            resetBaseMatrix();
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        final int action = event.getActionMasked();
        final int pointerCount = event.getPointerCount();

        switch (action) {
            case MotionEvent.ACTION_DOWN: {
                downX = event.getX();
                downY = event.getY();
                // The parent is barred from intercepting at the start of every gesture; onScroll
                // releases it once the image is stuck at an edge.
                getParent().requestDisallowInterceptTouchEvent(true);
                // 边缘阻断flag
                RectF deviceRect = getCurrentScaleRectF();
                // Edge mode is armed when either horizontal side already touches or lies inside
                // the view, for example an image fitted to the width.
                if (deviceRect.left >= 0 || deviceRect.right <= viewWidth) {
                    edgeInterceptFlag = true;
                }
                // Dismiss detection is only possible while the image top is at or below the view
                // top.
                if (deviceRect.top >= 0) {
                    verticalEdgeFlag = true;
                }

                break;
            }
            case MotionEvent.ACTION_POINTER_DOWN: //另一个手指按下
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // The count still includes the lifting finger, so 2 means a pinch is ending; the
                // scale is then animated back into the allowed range around the last pinch focus.
                if (pointerCount == 2 && scaleFocus != null) {
                    clampScale(scaleFocus);
                    scaleFocus = null;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // Offsets from the down point; a negative dragY means the finger moved down.
                float dragX = downX - event.getX();
                float dragY = downY - event.getY();
                // 横移终止纵移
                if (Math.abs(dragX) > touchSlop) {
                    verticalEdgeFlag = false;
                }

                // 纵移，向下拖动
                if (verticalEdgeFlag && dragY < 0) {
                    if (Math.abs(dragY) > touchSlop) {
                        // 大于touchSlop就是图片拖动 dragging
                        if (pointerCount == 1) {
                            dismissDragging = true;
                        }
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                if (dismissDragging) {
                    float y = event.getY();
                    // Same fraction as in onScroll, inverted; example: viewHeight 2000, downY 500,
                    // lift at 1100 gives 1 - 600 / 1500 = 0.6.
                    float percent = 1 - (y - downY) / (viewHeight - downY);
                    // If the listener does not accept the dismiss, or none is set, the image
                    // animates back to minScale around the lift point.
                    if (!dispatchDismissDrag(percent, true)) {
                        // 不能退出，那么恢复图片大小
                        PointF focus = new PointF(event.getX(), event.getY());
                        animator.animateScale(minScale, focus);
                    }
                }
                // All flags are cleared so the next ACTION_DOWN evaluates them afresh.
                verticalEdgeFlag = false;
                dismissDragging = false;
                edgeInterceptFlag = false;
                break;
            case MotionEvent.ACTION_CANCEL:
                if (dismissDragging) {
                    // A cancelled dismiss drag reports full restore and animates back to minScale.
                    dispatchDismissDrag(1, false);
                    animator.animateScale(minScale, new PointF(event.getX(), event.getY()));
                }
                verticalEdgeFlag = false;
                dismissDragging = false;
                edgeInterceptFlag = false;
                break;

        }
        // Both detectors see every event after the custom handling, and returning true keeps the
        // whole event stream coming to this view.
        scaleDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        return true;
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        super.setImageBitmap(bm);
        // Clearing the flag lets the next global layout fit the new image.
        layoutDone = false;
    }

    @Override
    public void setImageDrawable(@Nullable Drawable drawable) {
        super.setImageDrawable(drawable);
        layoutDone = false;
    }

    @Override
    public void setImageResource(int resId) {
        super.setImageResource(resId);
        layoutDone = false;
    }

    @Override
    public void setOnClickListener(OnClickListener l) {
        // Kept locally and called from onSingleTapConfirmed; the superclass never receives the
        // listener.
        this.clickListener = l;
    }

    /**
     * 设置滑动退出监听。
     */
    public void setOnDismissingListener(DismissListener l) {
        this.dismissListener = l;
    }

    @Override
    public void setOnLongClickListener(OnLongClickListener l) {
        // Called from the gesture detector's onLongPress.
        this.longClickListener = l;
    }

    @Override
    public void setScaleType(ScaleType scaleType) {
        // 新增 matrix 属性，如果使用该，类似FIT_CENTER等类型全部失效，直接返回即可
        if (scaleType == ScaleType.MATRIX) {
            // Every other type is only recorded for the alignment logic in
            // adjustScaledTranslation.
            super.setScaleType(scaleType);
        } else {
            this.scaleType = scaleType;
        }
    }

    /**
     * 惯性滑动与缩放动画执行器。
     */
    private class ScrollAnimator implements Runnable {

        /**
         * 是否在执行缩放动画
         */
        private boolean scaleAnimating;
        /**
         * 当前缩放的中心点
         */
        private PointF scaleFocus;
        /**
         * 水平方向上是否在执行惯性动画
         */
        private boolean flingXActive;
        /**
         * 竖直方向上是否在执行惯性动画
         */
        private boolean flingYActive;

        /**
         * The Fling scroller x.
         */
        private final OverScroller flingScrollerX;
        /**
         * The Fling scroller Y.
         */
        private final OverScroller flingScrollerY;
        /**
         * The Scale scroller.
         */
        private final Scroller scaleScroller;


        /**
         * Last absolute positions of flingScrollerX, so run() can turn them into per-frame deltas;
         * flingLastX2 and flingLastY2 do the same for flingScrollerY.
         */
        int flingLastX;
        int flingLastY;

        int flingLastX2;
        int flingLastY2;

        /**
         * All three scrollers ease out with the same decelerate curve.
         */
        public ScrollAnimator() {
            Context context = getContext();
            DecelerateInterpolator interpolator = new DecelerateInterpolator();
            scaleScroller = new Scroller(context, interpolator);
            flingScrollerX = new OverScroller(context, interpolator);
            flingScrollerY = new OverScroller(context, interpolator);
        }

        /**
         * 触发新的动画动作
         */
        private void scheduleAnimation() {
            // Runs run() on the UI thread later; each frame reposts itself while anything is still
            // active.
            post(this);
        }

        /**
         * 判断当前是否有动画正在执行
         */
        public boolean isAnimating() {
            return scaleAnimating || flingXActive || flingYActive;
        }

        /**
         * 触发惯性动画
         */
        public void fling(float velocityX, float velocityY) {
            RectF rectF = getCurrentScaleRectF();

            // 开始的坐标
            flingLastX = velocityX < 0 ? Integer.MAX_VALUE : 0;
            // 可以移动的距离
            int flingDistanceX = (int) (velocityX > 0 ? Math.abs(rectF.left) : rectF.right - viewWidth);
            if (velocityX < 0) {
                flingDistanceX = Integer.MAX_VALUE - flingDistanceX;
            }

            int flingMinX = velocityX < 0 ? flingDistanceX : 0;
            int flingMaxX = velocityX < 0 ? Integer.MAX_VALUE : flingDistanceX;
            if (velocityX < 0) {
                flingDistanceX = Integer.MAX_VALUE - flingMinX;
            }

            flingLastY = velocityY < 0 ? Integer.MAX_VALUE : 0;
            // 可以移动的距离
            int flingDistanceY = (int) (velocityY > 0 ? Math.abs(rectF.top) : rectF.bottom - viewHeight);
            if (velocityY < 0) {
                flingDistanceY = Integer.MAX_VALUE - flingDistanceY;
            }

            int flingMinY = velocityY < 0 ? flingDistanceY : 0;
            int flingMaxY = velocityY < 0 ? Integer.MAX_VALUE : flingDistanceY;
            if (velocityY < 0) {
                flingDistanceY = Integer.MAX_VALUE - flingMinY;
            }

            // 没有横向速度时不允许左右惯性
            if (velocityX == 0) {
                flingMinX = 0;
                flingMaxX = 0;
            }

            // 没有纵向速度时不允许上下惯性
            if (velocityY == 0) {
                flingMinY = 0;
                flingMaxY = 0;
            }

            // 可移动距离足够时才允许越界回弹
            int overScrollX = Math.abs(flingDistanceX) < edgeThresholdPx * 2 ? 0 : edgeThresholdPx;
            int overScrollY = Math.abs(flingDistanceY) < edgeThresholdPx * 2 ? 0 : edgeThresholdPx;

            // Both axes run on flingScrollerX, and run() reads its X and Y positions separately.
            flingScrollerX.fling(flingLastX, flingLastY, (int) velocityX, (int) velocityY, flingMinX, flingMaxX, flingMinY, flingMaxY, overScrollX, overScrollY);

            // The flag is cleared in run() once the scroller reports it is finished.
            flingXActive = true;
            scheduleAnimation();
        }

        /**
         * 缩放动画 封装
         *
         * @param scale      将要缩放的大小
         * @param scaleFocal 将要以什么点为焦点缩放
         */
        public void animateScale(float scale, PointF scaleFocal) {
            float currentScale = getCurrentScale();
            // 缩放中心点
            scaleFocus = scalePoint(scaleFocal, currentScale, scale);
            // Scroller works on ints, so the scale is multiplied by DIRECT_VALUE; example: 1.0 to
            // 3.0 starts at 10,000,000 with a delta of 20,000,000. The pivot is computed once, so
            // every frame scales around the same point.
            scaleScroller.startScroll((int) (currentScale * DIRECT_VALUE), 0,
                    (int) ((scale - currentScale) * DIRECT_VALUE), 0);
            scaleAnimating = true;
            scheduleAnimation();
        }

        /**
         * 停止所有动画
         */
        public void stopAnimations() {
            // Aborted scrollers report no offset on the next run(), which is where the active
            // flags get cleared.
            scaleScroller.abortAnimation();
            flingScrollerY.abortAnimation();
            flingScrollerX.abortAnimation();
        }

        @Override
        public void run() {

            // 单指的惯性效果
            if (flingScrollerX.computeScrollOffset()) {
                // 与上一帧相比的位移
                int dx = flingScrollerX.getCurrX() - flingLastX;
                int dy = flingScrollerX.getCurrY() - flingLastY;
                // 记录当前位置，供下一帧计算位移
                flingLastX = flingScrollerX.getCurrX();
                flingLastY = flingScrollerX.getCurrY();
                // Translation applies after the current scale, so deltas are in view pixels.
                matrix.postTranslate(dx, dy);
            } else {
                flingXActive = false;
            }

            // 单指的惯性效果y
            if (flingScrollerY.computeScrollOffset()) {
                // 与上一帧相比的位移
                int dx = flingScrollerY.getCurrX() - flingLastX2;
                int dy = flingScrollerY.getCurrY() - flingLastY2;
                // 记录当前位置，供下一帧计算位移
                flingLastX2 = flingScrollerY.getCurrX();
                flingLastY2 = flingScrollerY.getCurrY();
                matrix.postTranslate(dx, dy);
            } else {
                flingYActive = false;
            }

            // 缩放效果
            if (scaleScroller.computeScrollOffset()) {
                // 本帧目标缩放大小
                float scaleTotal = scaleScroller.getCurrX() / DIRECT_VALUE;
                // 相对当前缩放倍数需要再缩放的比例
                float scaleFactor = scaleTotal / getCurrentScale();
                // 缩放操作
                matrix.postScale(scaleFactor, scaleFactor, scaleFocus.x, scaleFocus.y);
            } else {
                scaleAnimating = false;
            }

            // The first frame with no scroller running neither updates the view nor reposts, which
            // ends the loop.
            if (isAnimating()) {
                // 每次修改matrix的数值时候一定要重新setImageMatrix(matrix);
                setImageMatrix(matrix);
                // 继续下一帧动画
                post(this);
            }
        }
    }
}

/*
 * Lays children out left to right and wraps to a new row when the next child, margins included,
 * would pass the width left after horizontal padding. onMeasure measures every child and adds up
 * row heights, which sets the measured size and the content height that getNeedHeight returns.
 * onLayout then regroups the children into rows using the view's actual width and places each row
 * below the one before.
 */
package com.evleto.live.component.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class FlowLayout extends ViewGroup {

    /**
     * Rows built by onLayout, kept in step with lineHeights: entry i of each list describes the
     * same row, and a row's height is its tallest child including vertical margins.
     */
    private List<ArrayList<View>> lines = new ArrayList();

    private List<Integer> lineHeights = new ArrayList();

    /**
     * Content height plus vertical padding from the last onMeasure, stored even when the height
     * spec is EXACTLY and the measured height differs.
     */
    private int needHeight;


    public FlowLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FlowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Children inflated from XML get MarginLayoutParams, which the casts in onMeasure and onLayout
     * require.
     */
    public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {

        return new MarginLayoutParams(getContext(), attrs);
    }

    /**
     * 返回ViewGroup中view所占的高度
     */
    public int getNeedHeight() {

        return needHeight;
    }

    /**
     * On a wrap this list is replaced, not cleared, because the finished row is already stored in
     * lines.
     */
    private ArrayList<View> currentLine = new ArrayList<>();

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {

        lines.clear();
        currentLine.clear();
        lineHeights.clear();

        int width = getWidth();

        //ViewGroup中可以容纳的child对象个数
        int cCount = getChildCount();

        //一行宽度
        int lineWidth = 0;
        //一行高度
        int lineHeight = 0;
        View childView;
        MarginLayoutParams mlp;
        int childWidth;
        int childHeight;

        //将child按行整理
        for (int i = 0; i < cCount; i++) {

            childView = this.getChildAt(i);
            // GONE children join no line, so they get no position and do not advance left.
            if (childView.getVisibility() == View.GONE) {
                continue;
            }
            mlp = (MarginLayoutParams) childView.getLayoutParams();

            childWidth = childView.getMeasuredWidth() + mlp.leftMargin + mlp.rightMargin;
            childHeight = childView.getMeasuredHeight() + mlp.topMargin + mlp.bottomMargin;

            // 切换行
            if (lineWidth + childWidth > width - getPaddingLeft() - getPaddingRight()) {

                lines.add(currentLine);
                lineHeights.add(lineHeight);

                currentLine = new ArrayList<>();

                lineWidth = 0;
                lineHeight = childHeight;

            }

            lineWidth += childWidth;
            currentLine.add(childView);
            lineHeight = Math.max(lineHeight, childHeight);
        }


        // The last row is never closed inside the loop, so it is stored here; with no visible
        // children this is one empty row of height 0.
        lines.add(currentLine);
        lineHeights.add(lineHeight);

        int left = getPaddingLeft();

        int top = getPaddingTop();

        //行数
        int lineNum = lines.size();
        //一行所占高度
        int height;
        //一行上child的个数
        int childNum;
        //一个child
        View child;
        MarginLayoutParams lp;
        //一个child的宽度
        int cWidth;
        int cLeft;
        int cTop;

        for (int i = 0; i < lineNum; i++) {

            height = lineHeights.get(i);
            childNum = lines.get(i).size();
            for (int j = 0; j < childNum; j++) {

                child = lines.get(i).get(j);

                lp = (MarginLayoutParams) child.getLayoutParams();

                cWidth = child.getMeasuredWidth();

                // Children in a row share its top, so shorter ones align to the row's top edge,
                // shifted only by their own margins.
                cLeft = left + lp.leftMargin;
                cTop = top + lp.topMargin;

                child.layout(cLeft, cTop, cLeft + cWidth, cTop + child.getMeasuredHeight());

                left += cWidth + lp.leftMargin + lp.rightMargin;

            }

            left = getPaddingLeft();
            top += height;
        }

    }


    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        int sizeWidth = MeasureSpec.getSize(widthMeasureSpec);
        int modeWidth = MeasureSpec.getMode(widthMeasureSpec);

        int sizeHeight = MeasureSpec.getSize(heightMeasureSpec);
        int modeHeight = MeasureSpec.getMode(heightMeasureSpec);

        int cCount = getChildCount();
        int width = 0;
        int height = 0;

        //一行宽度
        int lineWidth = 0;
        //一行高度
        int lineHeight = 0;
        View childView = null;
        MarginLayoutParams params = null;
        int childWidth;
        int childHeight;
        for (int i = 0; i < cCount; i++) {

            childView = this.getChildAt(i);
            params = (MarginLayoutParams) childView.getLayoutParams();
            // GONE children are measured too, but their size is then counted as zero.
            this.measureChild(childView, widthMeasureSpec, heightMeasureSpec);

            childWidth = childView.getMeasuredWidth() + params.leftMargin + params.rightMargin;
            childHeight = childView.getMeasuredHeight() + params.topMargin + params.bottomMargin;
            if (childView.getVisibility() == View.GONE) {
                childWidth = 0;
                childHeight = 0;
            }

            //是否需要换行
            if ((lineWidth + childWidth) > (sizeWidth - getPaddingLeft() - getPaddingRight())) {

                width = Math.max(width, lineWidth);
                height += lineHeight;

                lineWidth = childWidth;
                lineHeight = childHeight;

            } else {

                lineWidth += childWidth;
                lineHeight = Math.max(lineHeight, childHeight);

            }

            // The last child closes the final row; with zero children the loop never runs and
            // width and height stay 0.
            if (i == cCount - 1) {

                width = Math.max(width, lineWidth);
                height += lineHeight;

            }

        }

        //设置宽度
        width = modeWidth == MeasureSpec.EXACTLY ? sizeWidth : (width + getPaddingLeft() + getPaddingRight());
        //设置高度
        needHeight = height + getPaddingTop() + getPaddingBottom();
        height = modeHeight == MeasureSpec.EXACTLY ? sizeHeight : needHeight;

        this.setMeasuredDimension(width, height);
    }

}

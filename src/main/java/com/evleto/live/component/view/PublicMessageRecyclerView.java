/*
 * Gives a RecyclerView its own height: it starts at 120dp, adjustHeight sets it to that base plus
 * an offset, and onMeasure forces the measured height to the stored value whatever the parent's
 * spec asks for.
 */
package com.evleto.live.component.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.device.DensityUtil;

public class PublicMessageRecyclerView extends RecyclerView {

    private int baseHeight = DensityUtil.dp2px(120);
    private int currentHeight = baseHeight;

    public PublicMessageRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public void adjustHeight(float deltaY) {
        // Layout params must already be set. The float sum is truncated, so a delta of 40.6 on a
        // 330px base gives 370.
        currentHeight = (int)(baseHeight+deltaY);
        ViewGroup.LayoutParams params = getLayoutParams();
        params.height = currentHeight;
        setLayoutParams(params);
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        // super measures normally so its width is kept; only the height is replaced.
        super.onMeasure(widthSpec , heightSpec);
        setMeasuredDimension(getMeasuredWidth(),currentHeight);
    }

    public PublicMessageRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}

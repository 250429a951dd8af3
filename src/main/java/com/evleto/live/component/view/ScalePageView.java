/*
 * Scales a page view in step with scroll progress, using minScale as the small end. While the page
 * scrolls it grows from minScale towards 1 as percent rises. While it settles it shrinks from 1
 * towards minScale.
 */
package com.evleto.live.component.view;

import android.content.Context;

import pager.PageScrollView;

public class ScalePageView extends PageScrollView {
    private float minScale;

    public ScalePageView(Context context, float minScale) {
        super(context);
        this.minScale = minScale;
    }

    @Override
    public void onPageScrolled(int to, int position, float percent, boolean byUser) {
        super.onPageScrolled(to, position, percent, byUser);
        // With minScale 0.8 and percent 0.5 the scale is 0.8 + 0.2 * 0.5 = 0.9, and percent 1
        // gives exactly 1.
        this.setScaleX(minScale + (1 - minScale) * (percent));
        this.setScaleY(minScale + (1 - minScale) * (percent));
    }

    @Override
    public void onPageSettled(int to, int position, float percent, boolean byUser) {
        super.onPageSettled(to, position, percent, byUser);
        // Mirror of the scroll formula: percent 0 gives 1 and percent 1 gives minScale.
        this.setScaleX(1 + (minScale - 1) * (percent));
        this.setScaleY(1 + (minScale - 1) * (percent));
    }

    public float getMinScale() {
        return minScale;
    }

    public void setMinScale(float minScale) {
        this.minScale = minScale;
    }
}

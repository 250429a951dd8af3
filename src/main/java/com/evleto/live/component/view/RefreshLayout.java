/*
 * Sets up a swipe-to-refresh layout with the app's spinner colours, and a spinner that scales in
 * as it is pulled and comes to rest 80dp from the top.
 */
package com.evleto.live.component.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import res.Colors;

import app.device.DensityUtil;

public class RefreshLayout extends SwipeRefreshLayout {
    public RefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setColorSchemeResources(Colors.refresh_scheme);
        setProgressViewEndTarget(true, DensityUtil.dp2px(80));
    }
}

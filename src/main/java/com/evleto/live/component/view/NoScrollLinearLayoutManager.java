/*
 * LinearLayoutManager that reports no vertical scrolling, so its RecyclerView ignores vertical
 * drags while horizontal scrolling is unchanged. Only the XML constructor exists.
 */
package com.evleto.live.component.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;

public class NoScrollLinearLayoutManager extends LinearLayoutManager {
    public NoScrollLinearLayoutManager(Context context, AttributeSet attributeSet, int defStyleAttr, int defStyleRes) {
        super(context, attributeSet, defStyleAttr, defStyleRes);
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }
}

/*
 * Shows VIP entrance banners one at a time and queues the rest. showVip adds a banner child only
 * when the container is empty; otherwise it appends the entry to pendingVips. showNext removes the
 * oldest pending entry and shows it. When a VipEnterView's animation ends, it clears this
 * container and then calls the listener. onEnterEnd is therefore the point where the container is
 * empty again and showNext can advance the queue.
 */
package com.evleto.live.component.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.evleto.live.model.LiveRoomInfo;

import java.util.ArrayList;
import java.util.List;

public class VipEnterController extends RelativeLayout {

    private final List<LiveRoomInfo> pendingVips = new ArrayList<>();
    private VipEnterListener listener;

    public VipEnterController(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 播放列表中的下一个
     */
    public void showNext() {
        if (pendingVips.isEmpty()) {
            return;
        }
        // remove(0) takes the oldest entry first; if a child is still present, showVip appends it
        // again at the tail.
        showVip(pendingVips.remove(0));
    }

    public void showVip(LiveRoomInfo guard) {
        if (getChildCount() > 0) {
            pendingVips.add(guard);
            return;
        }
        int vipLevel = guard.getLevel();
        // Levels 34, 35, 39 and 40 use VipEnterView2 regardless of the background or guard fields.
        if (vipLevel == 34 || vipLevel == 35
                || vipLevel == 39 || vipLevel == 40) {
            VipEnterView2 vipEnterView2 = new VipEnterView2(getContext());
            vipEnterView2.setOnVipEnterEnd(listener);
            addView(vipEnterView2);
            vipEnterView2.bindRoomUser(guard);
            return;
        }
        // Other levels get a banner only with a positive short background id or a guard flag of 1.
        // Otherwise the entry is dropped with no listener call, so nothing advances any remaining
        // queue.
        if (guard.getShortBgId() > 0 || guard.getGuard() == 1) {
            VipEnterView vipEnterView = new VipEnterView(getContext());
            vipEnterView.setOnVipEnterEnd(listener);
            addView(vipEnterView);
            vipEnterView.bindVip(guard);
        }
    }

    public void cancelAll() {
        // The queue is emptied first because a cancelled VipEnterView still runs its end path and
        // calls the listener, which then finds nothing left to show.
        pendingVips.clear();
        if (getChildCount() == 0) {
            return;
        }
        View child = getChildAt(0);
        if (child instanceof VipEnterView2) {
            VipEnterView2 vipEnterView2 = (VipEnterView2) child;
            vipEnterView2.cancelAnimation();
        } else if (child instanceof VipEnterView) {
            VipEnterView vipEnterView = (VipEnterView) child;
            vipEnterView.cancelAnimation();
        }
    }

    public void setOnVipEnterEnd(VipEnterListener listener) {
        this.listener = listener;
    }

    public interface VipEnterListener {
        void onEnterEnd(LiveRoomInfo guard);

        View getAnimView();
    }
}

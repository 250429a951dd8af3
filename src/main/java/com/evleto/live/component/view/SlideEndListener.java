/*
 * Ends a gift-win barrage: when BarrageLayout's slide-in/slide-out AnimatorSet ends or is
 * cancelled, it posts endRunnable to clear the item and notify the owner.
 */
package com.evleto.live.component.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

class SlideEndListener extends AnimatorListenerAdapter {

    final BarrageLayout barrageLayout;

    SlideEndListener(BarrageLayout barrageLayout) {
        this.barrageLayout = barrageLayout;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        barrageLayout.post(barrageLayout.endRunnable);
    }

}

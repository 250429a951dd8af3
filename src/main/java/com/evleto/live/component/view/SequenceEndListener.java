/*
 * Ends the scrolling barrage: when BarrageLayout's single ObjectAnimator ends or is cancelled, it
 * posts endRunnable to clear the item and notify the owner.
 */
package com.evleto.live.component.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

class SequenceEndListener extends AnimatorListenerAdapter {

    final BarrageLayout barrageLayout;

    SequenceEndListener(BarrageLayout barrageLayout) {
        this.barrageLayout = barrageLayout;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        barrageLayout.post(barrageLayout.endRunnable);
    }

}

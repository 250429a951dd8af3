/*
 * Shows one VIP entrance banner and animates it across the screen. bindVip fills the inflated
 * layout from a LiveRoomInfo, stores it, and starts the animation. The animation slides the banner
 * in from the right edge, sweeps a frame image across it, and then slides it out to the left. When
 * the set ends, whether it finished or was cancelled, a posted task clears the parent's children
 * and reports the stored entry to the listener. Detaching from the window cancels a running set,
 * which takes the same end path.
 */
package com.evleto.live.component.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.animation.AccelerateInterpolator;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;

import com.evleto.live.model.LiveRoomInfo;

import app.databinding.BeautyLevelBinding;
import app.device.CommonUtils;
import app.device.DensityUtil;
import app.res.LayoutRes;
import app.res.StringRes;
import app.res.ViewIds;

import app.display.DisplayInfo;

import com.blankj.utilcode.util.Utils;

public class VipEnterView extends ConstraintLayout {
    private final BeautyLevelBinding binding;
    private AnimatorSet animatorSet;
    private VipEnterController.VipEnterListener listener;
    private LiveRoomInfo vipInfo;

    public VipEnterView(Context context) {
        this(context, null);
    }

    public VipEnterView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VipEnterView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The layout is inflated with this view as its attached parent, so its views become
        // children of this ConstraintLayout.
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), LayoutRes.VIP_ENTER_VIEW, this, true);
    }

    private void dismissLater() {
        // Posting moves the removal out of the animator's end callback into a later task on the UI
        // thread.
        post(this::dismiss);
    }

    private void dismiss() {
        ViewParent parent = getParent();
        if (parent instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) parent;
            // This clears every child of the parent, not just this view; the controller adds a
            // banner only when it has no children.
            viewGroup.removeAllViews();
        }
        if (listener != null) {
            // Called after the removal, so the listener sees an empty container and can show the
            // next entry.
            listener.onEnterEnd(vipInfo);
        }
    }

    private void updateTranslation(ValueAnimator animation) {
        float fraction = (float) animation.getAnimatedValue();
        // The animated value goes from 0 to 1, moving the frame image up to getRight() pixels; for
        // example, 0.5 with getRight() of 600 gives an offset of 300.
        binding.frameImage.setTranslationX(fraction * getRight());
    }

    private void startAnimation() {
        // Starts one screen width to the right, off-screen, and accelerates to its laid-out
        // position over 500 ms.
        ObjectAnimator xIn = ObjectAnimator.ofFloat(this, "translationX", DisplayInfo.getScreenWidth(), 0);
        xIn.setDuration(500);
        xIn.setInterpolator(new AccelerateInterpolator());

        ValueAnimator frameAnimator = ValueAnimator.ofFloat(0, 1);
        frameAnimator.addUpdateListener(this::updateTranslation);
        frameAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                // The frame image is made visible when this phase begins, after the slide-in has
                // finished.
                binding.frameImage.setVisibility(VISIBLE);
            }
        });
        frameAnimator.setDuration(1000);


        ObjectAnimator xOut = ObjectAnimator.ofFloat(this, "translationX", 0, -DisplayInfo.getScreenWidth());
        xOut.setDuration(500);
        // playSequentially already starts xOut after frameAnimator, so this delay adds a further
        // hold, for a total of about 500 + 1000 + 1000 + 500 = 3000 ms.
        xOut.setStartDelay(1000);
        xOut.setInterpolator(new AccelerateInterpolator());

        animatorSet = new AnimatorSet();
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                dismissLater();
            }
        });
        animatorSet.playSequentially(xIn, frameAnimator, xOut);
        animatorSet.start();
    }

    public void cancelAnimation() {
        // Only a running set is cancelled; cancel fires onAnimationEnd, so the banner is still
        // dismissed and the listener still called.
        if (animatorSet != null && animatorSet.isRunning()) {
            animatorSet.cancel();
        }
    }

    public void bindVip(LiveRoomInfo guard) {
        binding.vipImage.setLevel(guard.getLevel());
        vipInfo = guard;
        binding.userLevel.setLevel(guard.getGrandLevel());
        binding.idText.setText(guard.getNickname());
        binding.nameText.setText(Utils.getApp().getString(StringRes.VIP_ENTER_TEXT));
        binding.nameText.setSelected(true);
        // Guard entries show a fixed guard background and keep coverImage; other entries hide
        // coverImage and load their own short background. Both are requested at 260 by 44.
        if (guard.getGuard() == 1) {
            binding.avatarView.loadResourceSize(ViewIds.GUARD_ENTER_BG, 260, 44);
        } else {
            binding.coverImage.setVisibility(GONE);
            binding.avatarView.loadImageSizeDp(guard.getShortEnterBg(), 260, 44);

        }
        // A positive short index shows the badge and tints the nickname in the short colour;
        // otherwise the badge is hidden.
        if (guard.getShortIdx() > 0) {
            binding.idText.setTextColor(CommonUtils.parseColor(guard.getShortColor()));
            binding.beautyView.bind(guard.getShortBg(), guard.getShortIdx(), guard.getShortColor());
        } else {
            binding.beautyView.setVisibility(GONE);
        }
        int guide;
        // Background ids up to 20 put the guideline at 26dp and higher ids at 50dp, so id 20 gives
        // 26dp and id 21 gives 50dp.
        if (guard.getShortBgId() <= 20) {
            guide = 26;
        } else {
            guide = 50;
        }
        binding.guideline.setGuidelineBegin(DensityUtil.dpToPx(guide));
        // Selected state lets a TextView set to marquee ellipsizing scroll its text.
        binding.idText.setSelected(true);
        startAnimation();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops a running animation when the view leaves the window; the end listener still
        // removes the banner and notifies the listener.
        cancelAnimation();
    }

    public void setOnVipEnterEnd(VipEnterController.VipEnterListener listener) {
        this.listener = listener;
    }
}

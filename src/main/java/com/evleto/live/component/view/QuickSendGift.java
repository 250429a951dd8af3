/*
 * Shows the gift a user is sending again and again: its icon, the account balance or bag count,
 * and its count drawn as digit images, above a RoundProgressBar that counts down. startCountdown
 * stores the gift and fills the ring to 100. An Rx interval then removes one step every 600ms, and
 * when the ring reaches zero the listener is told, the view hides and the gift is cleared. Each
 * touch-down sends the stored gift through GiftListener and pulses the icon. Child views are bound
 * in onFinishInflate, so methods that use them need inflation to have finished first.
 */
package com.evleto.live.component.view;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;

import com.evleto.live.model.BagItem3;
import com.evleto.live.model.GiftInfo;
import com.evleto.live.model.GoodsGift;
import com.evleto.live.model.UserSession2;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.concurrent.TimeUnit;

import com.evleto.live.component.view.GiftListener;

import io.reactivex.rxjava3.disposables.Disposable;

import res.Drawables;
import app.res.StringRes;
import app.res.ViewIds;

import io.reactivex.rxjava3.core.Observable;

import app.device.CommonUtils;
import app.device.DensityUtil;

/**
 * 用于快速赠送礼物(显示当前正在连点的礼物)
 */
public class QuickSendGift extends RelativeLayout {

    /**
     * Told once per countdown, when the ring reaches zero.
     */
    CountDownListener countDownListener;

    private RoundProgressBar progressBar;
    private GiftInfo giftInfo;

    private SimpleDraweeView giftIcon;
    private ImageView priceIcon;
    private TextView priceText;
    private LinearLayout countContainer;

    /**
     * The running countdown; it is disposed before a new one starts and when setGift receives
     * null.
     */
    private Disposable countdownSubscription;
    private AnimatorSet animatorSet;
    private GiftListener giftListener;

    public QuickSendGift(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @SuppressLint("ClickableViewAccessibility")
    public QuickSendGift(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOnTouchListener((view, event) -> onGiftTouch(view, event));
    }

    private boolean onGiftTouch(View view, MotionEvent event) {
        // A touch-down with no gift is consumed and does nothing; otherwise each touch-down sends
        // exactly one gift.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            if (giftInfo == null) {
                return true;
            }
            if (giftListener != null) {
                giftListener.sendGift(giftInfo);
            }
            // Built on first use and then reused: a 100ms pulse of the icon to 1.1 times its size
            // and back.
            if (animatorSet == null) {
                ObjectAnimator scaleX = ObjectAnimator.ofFloat(giftIcon, "scaleX", 1f, 1.1f, 1f);
                ObjectAnimator scaleY = ObjectAnimator.ofFloat(giftIcon, "scaleY", 1f, 1.1f, 1f);
                animatorSet = new AnimatorSet();
                animatorSet.playTogether(scaleX, scaleY);
                animatorSet.setDuration(100);
                animatorSet.setInterpolator(new AccelerateDecelerateInterpolator());
            }
            // Cancelling first lets rapid taps restart the pulse from its 1.0 start value.
            if (animatorSet.isRunning()) {
                animatorSet.cancel();
            }
            animatorSet.start();
        }
        return false;
    }

    private void onCountdownTick(Long tick) {
        // The tick value is unused. Each tick takes one step off the ring, so 100 ticks at 600ms
        // empty it in 60 seconds.
        progressBar.setProgress(progressBar.getProgress() - 1);
        if (progressBar.getProgress() <= 0) {
            if (countDownListener != null) {
                countDownListener.onCountdownFinished();
            }
            this.setVisibility(GONE);
            giftInfo = null;
        }
    }

    private void onCashChanged(long cash) {
        if (giftInfo instanceof GoodsGift) return; // 背包礼物显示自身数量，不显示账户余额
        if (priceText != null) {
            priceText.setText(String.valueOf(cash));
        }
    }

    private void showGift(GiftInfo giftInfo) {
        // Bag gifts show their own count and hide the price icon; other gifts show the current
        // balance.
        giftIcon.setImageURI(giftInfo.getHotIcon());
        if (giftInfo instanceof GoodsGift) { // 背包礼物
            GoodsGift goodsGift = (GoodsGift) giftInfo;
            priceText.setText(getResources().getString(StringRes.goods_count, goodsGift.getGoodsCount()));
            priceIcon.setVisibility(GONE);
        } else { // 非背包礼物
            priceText.setText(String.valueOf(UserSession2.get().getCash()));
            priceIcon.setVisibility(VISIBLE);
        }

        // The container is rebuilt on every call: a prefix image, then one image per digit of the
        // count.
        countContainer.removeAllViews();

        ImageView imageView = new ImageView(getContext());
        LinearLayout.LayoutParams mLayoutParams = new LinearLayout.LayoutParams(DensityUtil.dp2px(11), DensityUtil.dp2px(14));
        imageView.setLayoutParams(mLayoutParams);
        imageView.setImageResource(Drawables.gift_count_prefix);
        countContainer.addView(imageView);

        // Reads the count from the stored gift, which setGift assigns before calling here.
        String s = String.valueOf(QuickSendGift.this.giftInfo.getCount());

        for (int i = 0; i < s.length(); i++) {
            String digit = s.substring(i, i + 1);
            ImageView childImage = new ImageView(getContext());
            LinearLayout.LayoutParams childParams = new LinearLayout.LayoutParams(DensityUtil.dp2px(9), DensityUtil.dp2px(14));
            childImage.setLayoutParams(childParams);
            // Each digit selects a drawable by name, so a count of 25 adds the images for
            // zgiftcontinue2 and zgiftcontinue5.
            int greyId = CommonUtils.getDrawableId("zgiftcontinue" + digit);
            childImage.setImageResource(greyId);
            countContainer.addView(childImage);
        }
    }

    public void dismiss() {
        this.setVisibility(GONE);
    }

    public int getCurrentProgress() {
        return progressBar != null ? progressBar.getProgress() : 0;
    }

    public void clearGift() {
        dismiss();
        this.giftInfo = null;
        progressBar.setProgress(0);
    }

    public void setGift(GiftInfo giftInfo) {
        if (giftInfo == null) {  // 无礼物，界面消失
            // Stops the countdown and resets the ring before hiding the view.
            CommonUtils.dispose(countdownSubscription);
            progressBar.setProgress(0);
            this.setVisibility(GONE);
            this.giftInfo = null;
            return;
        }

        // Only a gift already on show is refreshed; otherwise the call is ignored, so
        // startCountdown must store a gift first.
        if (this.giftInfo == null) { // 没有礼物在展示
            return;
        }
        this.giftInfo = giftInfo;
        this.setVisibility(VISIBLE);
        showGift(this.giftInfo);
    }

    public void startCountdown(GiftInfo giftInfo) {
        if (giftInfo == null) {
            return;
        }
        this.giftInfo = giftInfo;
        // The ring starts full, and any earlier countdown is disposed, so repeated calls restart
        // the 60-second window.
        progressBar.setProgress(100);
        CommonUtils.dispose(countdownSubscription);
        // Emits 100 values, the first after 600ms and then one every 600ms, and then completes on
        // its own.
        countdownSubscription = Observable.intervalRange(0L, 100L, 600L, 600L, TimeUnit.MILLISECONDS)
                .to(com.rxjava.rxlife.RxLife.toMain(this, true))
                .subscribe(l -> this.onCountdownTick(l));
    }

    public void onGoodsNumChanged(BagItem3 bagItem) {
        // Updates the count only when the shown gift is a bag gift whose goods id equals the
        // item's bag id.
        if (!(giftInfo instanceof GoodsGift)) return;
        GoodsGift goodsGift = (GoodsGift) giftInfo;
        if (goodsGift.getGoodsId() != bagItem.getBagId()) return;
        priceText.setText(getResources().getString(StringRes.goods_count, bagItem.getGoodsNum()));
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Hides the view on detach but keeps the stored gift and the ring's progress.
        dismiss();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        progressBar = findViewById(ViewIds.progress_bar);
        // This scale matches the 100 ticks of the countdown.
        progressBar.setMax(100);
        progressBar.setProgress(100);
        priceIcon = findViewById(ViewIds.price_icon);
        giftIcon = findViewById(ViewIds.gift_icon);
        priceText = findViewById(ViewIds.price_text);
        countContainer = findViewById(ViewIds.count_container);

        Context context = getContext();
        // Balance updates are observed only when the context is a LifecycleOwner, and the observer
        // stops when that owner is destroyed.
        if (context instanceof LifecycleOwner) {
            LifecycleOwner owner = (LifecycleOwner) context;
            UserSession2.get().getLiveCash().observe(owner, cash -> onCashChanged((long) cash));
        }
    }

    public void setCountDownListener(CountDownListener countDownListener) {
        this.countDownListener = countDownListener;
    }

    public interface CountDownListener {
        void onCountdownFinished();
    }

    public void setGiftListener(GiftListener giftListener) {
        this.giftListener = giftListener;
    }

    int flag= 0;
}

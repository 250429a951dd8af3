/*
 * A gift banner view: it shows who sent which gift to whom, slides in, runs a number wheel up to
 * the gift's end count, then waits and fades out, and reports the dismissed gift to a listener.
 * Gifts that arrive while a banner is showing collect in pendingGift and are folded into
 * currentGift, which moves the wheel to a higher total. Lucky wins queue on the current gift and
 * are shown one at a time, each win animation's end pulling the next through getWinCount. The
 * flags showing and animating, plus the countdown disposable, decide whether new gifts and wins
 * merge, wait or are dropped.
 */
package com.evleto.live.component.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Vibrator;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.evleto.live.component.view.wheelview.NumView;
import com.evleto.live.model.GameInfo;
import com.evleto.live.model.GiftRecord;
import com.evleto.live.model.UserSession2;
import com.evleto.live.model.WinRecord;
import com.rxjava.rxlife.RxLife;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.res.LayoutRes;
import app.res.ResourceIds;
import app.res.StringIds;
import app.res.StringRes;
import app.res.ViewIds;
import app.device.CommonUtils;
import app.device.DensityUtil;
import app.device.PrefsUtils;
import app.device.SoundPlayer;

public class GiftWinView extends ConstraintLayout {

    /**
     * Called from the hide animation's end with the gift that was current, after all display state
     * has been reset.
     */
    public interface GiftDismissListener {
        void onDismiss(GiftWinView giftWinView, GiftRecord info);
    }

    /**
     * onGiftClick fires on a tap on the head picture; onWinShown fires only for wins of 500 or
     * more sent by the logged-in user.
     */
    public interface GiftActionListener {
        void onGiftClick(GiftRecord info);

        void onWinShown(GiftWinView view);
    }

    private RelativeLayout bgLayout;
    private RelativeLayout bigWinLayout;
    private TextView bigWinText;
    private PictureView headPicture;
    private ImageView namingIcon;
    private TextView fromNameText;
    private PictureView giftIcon;
    private TextView targetText;

    private ImageView winIcon;

    private TextView smallWinText;

    private NumView numView;
    private ImageView rotateIcon;

    /**
     * Gift being displayed; null while hidden, because the hide animation's end clears it.
     */
    private GiftRecord currentGift;

    /**
     * Gifts received while showing, merged together until mergePendingIntoCurrent folds them into
     * currentGift.
     */
    private GiftRecord pendingGift;
    /**
     * True only while the hide animation runs; addLuckyWin routes wins to pendingGift during that
     * time.
     */
    private boolean animating;
    /**
     * Set by showGift, cleared by cancelWinDisplay and at hide end; the slide-in end and
     * onNumAnimationEnd check it so a banner cancelled mid-way does not restart its wheel.
     */
    private boolean showing;
    /**
     * Timer started once the wheel stops, which hides the banner when it fires; while it is alive,
     * addPendingGift merges new gifts at once.
     */
    private io.reactivex.rxjava3.disposables.Disposable countdownTask;
    AnimatorSet numberAnimator;
    private GiftDismissListener dismissListener;
    private GiftActionListener giftListener;
    /**
     * Each holds its win animation while it runs and is nulled in that animation's end handler;
     * addLuckyWin cancels them to move the win queue on.
     */
    private AnimatorSet bigWinAnimator, smallWinAnimator;
    /**
     * Built on first use and reused for later banners.
     */
    private Animator slideInAnimator;
    private Animator hideAnimator;
    /**
     * Html.fromHtml resolves each img src in the big win text through loadDrawable.
     */
    private final Html.ImageGetter imageGetter = this::loadDrawable;
    /**
     * Read once at construction, so later preference changes do not reach an existing view; both
     * default to true.
     */
    private final boolean voiceEnabled;
    private final boolean vibrationEnabled;


    public GiftWinView(Context context) {
        this(context, null);
    }

    public GiftWinView(Context context, AttributeSet attrs) {
        this(context,attrs,0);
    }
    public GiftWinView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();

        voiceEnabled = PrefsUtils.getBoolean2("system_voice", true);
        vibrationEnabled = PrefsUtils.getBoolean2("system_vibration", true);
    }
    /**
     * Inflates the layout with this view as root. setSelected(true) on the two name texts lets a
     * marquee ellipsize, if the layout sets one, scroll.
     */
    private void initViews(){
        View v = LayoutInflater.from(getContext()).inflate(LayoutRes.giftWinView, this);
        bgLayout = v.findViewById(ResourceIds.bgLayout);
        headPicture = v.findViewById(ResourceIds.headPicture);
        headPicture.setOnClickListener(view -> onGiftClicked(view));
        targetText = v.findViewById(ResourceIds.targetText);
        targetText.setSelected(true);
        fromNameText = v.findViewById(ResourceIds.fromNameText);
        fromNameText.setSelected(true);
        giftIcon = v.findViewById(ResourceIds.giftIcon);
        numView = v.findViewById(ResourceIds.numView);
        smallWinText = v.findViewById(ResourceIds.smallWinText);
        bigWinLayout = v.findViewById(ResourceIds.bigWinLayout);
        winIcon = v.findViewById(ResourceIds.winIcon);
        bigWinText = v.findViewById(ResourceIds.bigWinText);
        rotateIcon = v.findViewById(ResourceIds.rotateIcon);
        namingIcon = v.findViewById(ResourceIds.namingIcon);
    }
    /**
     * Empty completion callback for SoundPlayer.play.
     */
    private static void doNothing() {
    }

    /**
     * True between scheduleCountdown and the timer firing or being disposed, the window where the
     * wheel has stopped and the banner is waiting to hide.
     */
    private boolean hasPendingCountdown() {
        return countdownTask != null && !countdownTask.isDisposed();
    }

    private void onGiftClicked(View view) {
        if (giftListener != null && currentGift != null) {
            giftListener.onGiftClick(currentGift);
        }
    }

    // Shows the next queued lucky win once no win display is visible.
    private void getWinCount() {
        // Only one win display runs at a time; each animation's end handler hides its display and
        // calls back here, so the queue drains one win after another.
        if (smallWinText.getVisibility() == View.VISIBLE || bigWinLayout
                .getVisibility() == View.VISIBLE) {
            return;
        }
        if (currentGift == null) {
            return;
        }
        // A null result ends the chain until addLuckyWin adds more.
        WinRecord win = currentGift.pollLuckyWin();
        if (win != null) {
            showWin(win.getWinCount());
        }
    }




    // The source string holds a drawable resource id.
    private Drawable loadDrawable(String url) {
        Drawable d = null;
        // A resource id of 0 yields no image.
        int resId = Integer.parseInt(url);
        if (resId == 0) {
            return null;
        }
        try {
            d = getContext().getResources().getDrawable(resId);
            if (d == null) {
                return null;
            }
            // Html's image spans need bounds to be drawn; the intrinsic size keeps each digit
            // image at its natural size.
            d.setBounds(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
        } catch (OutOfMemoryError e) {
            System.gc();
        }
        return d;
    }

    /**
     * Does nothing unless showing. It stops the countdown and the wheels, then runs the hide
     * animation with duration 0 so its end handler still resets state and notifies the dismiss
     * listener.
     */
    public void cancelWinDisplay() {
        if (!showing) return;
        showing = false;
        CommonUtils.dispose(countdownTask);
        cancelAnimators(numberAnimator);
        numView.stopWheels();
        animateOutAndHide(0);
    }

    private void cancelAnimators(Animator... animators) {
        if (animators == null) {
            return;
        }
        for (Animator a : animators) {
            if (a != null && a.isRunning()) {
                a.cancel();
            }
        }
    }

    /**
     * The first gift becomes pendingGift and later ones are merged into it. If the wheel has
     * already stopped and the countdown is waiting, the merge happens at once so the banner keeps
     * counting; otherwise onNumAnimationEnd merges it when the wheel stops.
     */
    public void addPendingGift(GiftRecord info) {

        if (pendingGift == null) {
            pendingGift = info;
        } else {
            pendingGift.mergeGift(info);
        }
        if (currentGift!=null)
            pendingGift.setLastWinNum(currentGift.getLastWinNum());
        if (hasPendingCountdown()) {
            mergePendingIntoCurrent();
        }
    }


    /**
     * Makes the pending record current. Example: current endNum 10, pending count 5, so the new
     * endNum is 15 and the wheel is set to 15. When the current gift has queued wins, the pending
     * wins are appended to them and the combined list is handed to the pending record; otherwise
     * the pending record keeps its own list. Disposing the countdown first stops the hide from
     * firing.
     */
    private void mergePendingIntoCurrent() {
        GiftRecord pending = pendingGift;
        if (pending == null) return;
        CommonUtils.dispose(countdownTask);
        if (currentGift.getLuckyWinList() != null && currentGift.getLuckyWinList().size() > 0) {
            currentGift.addWins(pending.getLuckyWinList());
            pending.setLuckyWinList(currentGift.getLuckyWinList());
        }
        pending.setEndNum(currentGift.getEndNum() + pending.getCount());
        currentGift = pending;
        pendingGift = null;
        bindNumListener(currentGift);
    }

    /**
     * Fades alpha 1 to 0 while moving X to 50dp. The start and end values are fixed when the set
     * is first built, since later calls only change the duration.
     */
    private void animateOutAndHide(int duration) {
        if (hideAnimator == null) {
            ObjectAnimator fadeOut = ObjectAnimator.ofFloat(this, "alpha", 1F, 0.0F);
            ObjectAnimator slideOut = ObjectAnimator
                    .ofFloat(this, "X", getTranslationX(), DensityUtil.dp(50));
            AnimatorSet set = new AnimatorSet();
            set.playTogether(fadeOut, slideOut);
            set.setInterpolator(new AccelerateInterpolator());
            set.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationStart(Animator animation) {
                    animating = true;
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    // Restores alpha and translation so the next slide-in starts from a visible,
                    // unshifted view.
                    setAlpha(1.0F);
                    setTranslationX(0.0F);
                    numView.setVisibility(GONE);
                    smallWinText.setVisibility(INVISIBLE);
                    bigWinLayout.setVisibility(INVISIBLE);
                    showing = false;
                    // The gift is captured before currentGift is cleared so the listener still
                    // receives it.
                    GiftRecord info = currentGift;
                    animating = false;
                    currentGift = null;
                    pendingGift = null;
                    if (dismissListener != null) {
                        dismissListener.onDismiss(GiftWinView.this, info);
                    }
                }
            });
            hideAnimator = set;
        }
        hideAnimator.setDuration(duration);
        hideAnimator.start();
    }

    /**
     * Example: count 99 or a null gift gives 1500 ms, count 100 gives 3000 ms.
     */
    public int getCountdownDelay(GiftRecord info) {
        return (info == null || info.getCount() <= 99) ? 1500 : 3000;
    }

    /**
     * Strictly above 500, the same threshold showWin uses to pick the win icon.
     */
    public boolean isHighValue() {
        return currentGift.getPrice() > 500;
    }


    public boolean isAnimating() {
        return animating;
    }


    public boolean isCurrentGift(GiftRecord gift) {
        return currentGift != null && currentGift.equals(gift);
    }

    public boolean isShowing() {
        return showing;
    }

    public GiftRecord getCurrentGift() {
        return currentGift;
    }






    /**
     * Ignored when no user is logged in. The banner slides in from -200dp to 0 over 100 ms; the
     * wheel starts only at the slide-in's end, and only if the view is still showing a gift.
     * getWinCount then shows any wins already queued on the gift while the slide-in runs.
     */
    public void showGift(GiftRecord gift) {
        if (!UserSession2.get().isLogin()) return;
        currentGift = gift;
        showing = true;
        bindGiftInfo(currentGift);
        if (slideInAnimator == null) {
            ObjectAnimator anim = ObjectAnimator
                    .ofFloat(this, "X", -DensityUtil.dp(200.0F), 0.0F);
            anim.setDuration(100);
            anim.setInterpolator(new AccelerateInterpolator());
            anim.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    if (currentGift != null && showing) {
                        bindNumListener(currentGift);
                    }
                }
            });
            slideInAnimator = anim;
        }
        slideInAnimator.start();
        getWinCount();
    }

    private void bindGiftInfo(GiftRecord gift) {
        giftIcon.loadImageSquare(gift.getHotIcon(), 36);
        headPicture.loadImageSquare(gift.getHeadUrl(), 30);
        fromNameText.setText(gift.getFromName());
        // A gift to the logged-in user takes precedence, even when it is a GameInfo.
        if (gift.getToUserIdx()==UserSession2.get().getIdx()){
            bgLayout.setBackgroundResource(ViewIds.bgToMe);
            String toMe = getContext().getString(StringRes.giftToMe);
            targetText
                    .setText(getContext().getString(StringRes.giftSendTo, toMe));
        } else if (gift instanceof GameInfo) {
            bgLayout.setBackgroundResource(ViewIds.bgGame);
            GameInfo game = (GameInfo) gift;
            targetText
                    .setText(getContext().getString(StringRes.giftToGame, game.getGameName()));
        } else {
            bgLayout.setBackgroundResource(ViewIds.bgDefault);
            targetText
                    .setText(getContext().getString(StringRes.giftSendTo, gift.getToName()));
        }
        namingIcon.setVisibility(gift.isNaming() ? VISIBLE : GONE);
    }

    /**
     * During the hide animation a win goes to pendingGift if one exists and is otherwise dropped.
     * Otherwise it joins currentGift's queue. Cancelling a running win animation runs its end
     * handler, which hides that display and calls getWinCount. Example: a big win is running and
     * the head win is 40, so nothing is cancelled, getWinCount returns because the big layout is
     * visible, and the win waits.
     */
    public void addLuckyWin(WinRecord win) {
        List<WinRecord> winlist = new ArrayList<>();
        winlist.add(win);
        if (animating){
            if (pendingGift!=null)
                pendingGift.addWins(winlist);
            return;
        }

        if (currentGift.addWins(winlist)) {
            WinRecord first = currentGift.peekLuckyWin();

            if (bigWinAnimator != null && bigWinAnimator
                    .isRunning() && first.getWinCount() >= 500) {
                bigWinAnimator.cancel();
            } else if (smallWinAnimator != null && smallWinAnimator.isRunning()) {
                smallWinAnimator.cancel();
            } else
            getWinCount();
        }
    }
    /**
     * Re-registers the end callback and moves the wheel to the gift's end count; after a merge
     * this continues from the previous count to the larger total.
     */
    private void bindNumListener(GiftRecord info) {
        if (!UserSession2.get().isLogin()) return;
        numView.setOnAnimatorListener(this::onNumAnimationEnd);
        numView.setNum(info.getEndNum());
    }

    /**
     * Each merge sets a new end count, which runs the wheel again, so the loop repeats until no
     * gift is pending and the countdown starts.
     */
    private void onNumAnimationEnd() {

        if (!showing) return;
        if (pendingGift != null) {
            mergePendingIntoCurrent();
        } else {
            scheduleCountdown();
        }
    }

    /**
     * Disposing the previous timer keeps only one countdown alive; the timer is bound to this view
     * through RxLife.
     */
    private void scheduleCountdown() {
        int delay = getCountdownDelay(currentGift);
        CommonUtils.dispose(countdownTask);
        countdownTask = io.reactivex.rxjava3.core.Observable.timer(delay, TimeUnit.MILLISECONDS).to(RxLife.toMain(this))
                .subscribe(GiftWinView.this::onCountdownTick);
    }

    private void onCountdownTick(Long tick) {
        animateOutAndHide(200);
    }

    private void showWin(int winCount) {

        if (!UserSession2.get().isLogin()) return;

        // Restarting a waiting countdown keeps the banner up for a full delay after each win.
        if (hasPendingCountdown()) {
            scheduleCountdown();
        }
        // Wins below 500 use the small text display, larger ones the big win display.
        if (winCount < 500) {
            if (winCount < 50) {
                smallWinText.setText(
                        getContext().getString(StringRes.winCountGold, winCount));

                playGoldWinAnimation();
            } else {
                smallWinText.setText(
                        getContext().getString(StringRes.winCountWhite, winCount));

                playWhiteWinAnimation();
            }
        } else {
            currentGift.setLastWinNum(currentGift.getEndNum());
            // winCount is at least 500 here, so each char is a digit. Example: 1234 becomes four
            // digit images followed by the suffix image.
            char[] num = String.valueOf(winCount).toCharArray();
            if (currentGift.getPrice() > 500) {
                winIcon.setImageResource(ViewIds.winIconHigh);
            } else {
                winIcon.setImageResource(ViewIds.winIconLow);
            }
            StringBuilder html = new StringBuilder();
            int length = num.length;

            for (int index = 0; index < length; ++index) {
                char c = num[index];
                html.append(zwinHtml(Integer.parseInt("" + c)));
            }

            html.append("<img src = '" + ViewIds.winSuffix + "'/>");
            Spanned span = Html.fromHtml(html.toString(), imageGetter, null);

            SpannableStringBuilder ss = new SpannableStringBuilder(span);
            bigWinText.setText(ss);
            playBigWinAnimation();

            if (currentGift.getFromUserIdx()==UserSession2.get().getIdx()){
                if (vibrationEnabled) {
                    Vibrator vibrator = (Vibrator) getContext()
                            .getSystemService(Context.VIBRATOR_SERVICE);
                    if (vibrator != null) {
                        // Android's pattern: wait 100 ms, vibrate 10 ms, pause 100 ms, vibrate
                        // 1000 ms; -1 means no repeat.
                        long[] singularPulse = {100, 10, 100, 1000};
                        vibrator.vibrate(singularPulse, -1);
                    }
                }
                if (voiceEnabled) {
                    SoundPlayer.play(getContext(), GiftWinView::doNothing);
                }
                giftListener.onWinShown(this);
            }
        }
    }
    // Builds an image tag for one digit of the win count.
    private String zwinHtml(int winCount) {
        String   count = "zwincount" + winCount;
        return "<img src = '" + CommonUtils.getDrawableId(count) + "'/>";
    }

    /**
     * Runs in sequence: scale 2.5 to 0.2 over 200 ms, then 0.2 to 1.2 to 1.0 over 200 ms, then one
     * full turn of rotateIcon over 2000 ms, about 2400 ms in all. The end handler also runs on
     * cancel and pulls the next win.
     */
    private void playBigWinAnimation() {
        bigWinLayout.setVisibility(VISIBLE);

        ObjectAnimator shrinkRotate = ObjectAnimator
                .ofFloat(rotateIcon, "rotation", 0.0F, 360.0F).setDuration(2000L);

        ObjectAnimator txtShrinkX = ObjectAnimator.ofFloat(bigWinLayout, "scaleX", 2.5F, 0.2F)
                .setDuration(200L);
        ObjectAnimator txtShrinkY = ObjectAnimator.ofFloat(bigWinLayout, "scaleY", 2.5F, 0.2F)
                .setDuration(200L);
        ObjectAnimator txtExpandX = ObjectAnimator
                .ofFloat(bigWinLayout, "scaleX", 0.2F, 1.2F, 1.0F).setDuration(200L);
        ObjectAnimator txtExpandY = ObjectAnimator
                .ofFloat(bigWinLayout, "scaleY", 0.2F, 1.2F, 1.0F).setDuration(200L);

        AnimatorSet shrinkSet = new AnimatorSet();
        AnimatorSet expandSet = new AnimatorSet();
        shrinkSet.playTogether(txtShrinkX, txtShrinkY);
        shrinkSet.setInterpolator(new AccelerateInterpolator());
        expandSet.playTogether(txtExpandX, txtExpandY);
        expandSet.setInterpolator(new AccelerateInterpolator());

        AnimatorSet set = new AnimatorSet();
        set.playSequentially(shrinkSet, expandSet, shrinkRotate);
        set.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                bigWinLayout.setVisibility(INVISIBLE);
                bigWinAnimator = null;
                getWinCount();
            }
        });
        set.start();
        bigWinAnimator = set;
    }

    /**
     * Fades in from 0.4 while scaling down from 1.5 over 100 ms, then fades back to 0.4 after a
     * 2000 ms delay, about 2200 ms in all.
     */
    private void playWhiteWinAnimation() {
        smallWinText.setVisibility(VISIBLE);
        smallWinText.setBackgroundResource(ViewIds.smallWinBg);
        smallWinText.setTextColor(Color.WHITE);
        smallWinText.setShadowLayer(0.0F, 0.0F, 0.0F, Color.TRANSPARENT);

        ObjectAnimator enAlphaAnim = ObjectAnimator
                .ofFloat(smallWinText, "scaleX", 1.5F, 1.0F)
                .setDuration(100L);
        ObjectAnimator exAlphaAnim = ObjectAnimator
                .ofFloat(smallWinText, "scaleY", 1.5F, 1.0F)
                .setDuration(100L);
        ObjectAnimator alphaAnim = ObjectAnimator.ofFloat(smallWinText, "alpha", 0.4F, 1.0F)
                .setDuration(100L);
        ObjectAnimator shrinkAlphaAnim = ObjectAnimator
                .ofFloat(smallWinText, "alpha", 1.0F, 0.4F).setDuration(100L);
        shrinkAlphaAnim.setStartDelay(2000L);

        AnimatorSet set = new AnimatorSet();
        // shrinkAlphaAnim starts only after alphaAnim ends, and its start delay counts from that
        // point.
        set.play(alphaAnim).with(enAlphaAnim).with(exAlphaAnim).before(shrinkAlphaAnim);
        set.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                smallWinAnimator = null;
                smallWinText.setVisibility(INVISIBLE);
                getWinCount();
            }
        });
        set.start();
        smallWinAnimator = set;
    }

    /**
     * Same timing as the white display but with a 1000 ms hold, about 1200 ms in all; the text is
     * gold with a shadow on a transparent background.
     */
    private void playGoldWinAnimation() {
        smallWinText.setVisibility(VISIBLE);
        smallWinText.setBackgroundColor(Color.TRANSPARENT);
        smallWinText.setTextColor(Color.parseColor("#ffe81e"));
        smallWinText.setShadowLayer(1.0F, 1.0F, 1.0F, this.getResources().getColor(StringIds.winTextShadow));

        ObjectAnimator enAlphaAnim = ObjectAnimator
                .ofFloat(smallWinText, "scaleX", 1.5F, 1.0F)
                .setDuration(100L);
        ObjectAnimator exAlphaAnim = ObjectAnimator
                .ofFloat(smallWinText, "scaleY", 1.5F, 1.0F)
                .setDuration(100L);
        ObjectAnimator alphaAnim = ObjectAnimator.ofFloat(smallWinText, "alpha", 0.4F, 1.0F)
                .setDuration(100L);
        ObjectAnimator shrinkAlphaAnim = ObjectAnimator
                .ofFloat(smallWinText, "alpha", 1.0F, 0.4F).setDuration(100L);
        shrinkAlphaAnim.setStartDelay(1000L);

        AnimatorSet set = new AnimatorSet();
        set.play(alphaAnim).with(enAlphaAnim).with(exAlphaAnim).before(shrinkAlphaAnim);
        set.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                smallWinAnimator = null;
                smallWinText.setVisibility(INVISIBLE);
                getWinCount();
            }
        });
        set.start();
        smallWinAnimator = set;
    }


    public void setOnDismissListener(GiftDismissListener listener) {
        this.dismissListener = listener;
    }

    public void setOnGiftListener(GiftActionListener listener) {
        this.giftListener = listener;
    }
}

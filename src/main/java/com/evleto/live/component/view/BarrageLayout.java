/*
 * Plays one barrage item at a time. setBarrage picks a view for the message type, binds it, adds
 * it while hidden and posts startSlideAnimation, so that the view has been laid out and its width
 * is known. Gift-win types (6–10) slide in, pause and slide out as an AnimatorSet. Every other
 * type scrolls across the screen for 10 s on a reused ObjectAnimator. When either animation ends,
 * the matching listener posts endRunnable, which removes the item and notifies the
 * BarrageEndListener. Callers filter messages through isReceiveType.
 */
package com.evleto.live.component.view;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.widget.LinearLayout;

import app.device.DensityUtil;
import app.res.LayoutRes;

import com.evleto.live.model.GiftMessage;
import com.evleto.live.model.MessageContent;

import java.util.Arrays;
import java.util.HashSet;

public class BarrageLayout extends LinearLayout {
    /**
     * The set of message types this layout accepts. setReceiveType fills it and isReceiveType
     * reads it.
     */
    private final HashSet<Integer> receiveTypes;
    private AnimatorSet animatorSet;
    private ChatMessageView miscLayout;
    private BarrageAnchorRankLayout anchorRankLayout;
    private BarrageBigGiftWinLayout bigGiftLayout;
    private BarrageSmallGiftWinLayout smallGiftLayout;
    private BarrageFullChatLayout fullChatLayout;
    private BarrageMessageView giftLayout;
    private TextBarrageView anchorLayout;
    private BarrageChatLayout chatLayout;
    private BarrageItemView luckyGiftLayout;
    private BarrageActionListener barrageListener;
    private MessageContent barrage;
    private ObjectAnimator slideAnimator;
    private BarrageEndListener endListener;
    /**
     * Clears the finished item and tells the owner that this layout is free. The end listeners
     * post it rather than run it inside the animator callback.
     */
    Runnable endRunnable = new Runnable() {
        @Override
        public void run() {
            removeAllViews();
            if (null != endListener) {
                endListener.onBarrageEnd(BarrageLayout.this);
            }
        }
    };

    public BarrageLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BarrageLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        receiveTypes = new HashSet<>();
    }

    /**
     * Each group of types has one view, created the first time it is needed and reused for every
     * later message in that group. The action listener is handed to a view only at the moment the
     * view is created.
     */
    private <T extends MessageContent> View createItemView(T message) {
        int type = message.getType();
        BindableConstraintLayout layout = null;
        if (message instanceof GiftMessage) {
            switch (type) {
                // Types map to views as follows: 5 is anchor rank, 6 is big gift win, 7 and 8 are
                // small gift win, 9 and 10 are the gift views, 12 is anchor text, 13 to 15 are
                // misc, 1 and 3 are full chat, and any other type is plain chat.
                case 5:
                    if (null == anchorRankLayout) {
                        anchorRankLayout = inflateLayout(LayoutRes.layout_barrage_anchor_rank);
                        anchorRankLayout.setOnBarrageListener(barrageListener);
                    }
                    layout = anchorRankLayout;
                    break;
                case 6:
                    if (null == bigGiftLayout) {
                        bigGiftLayout = inflateLayout(LayoutRes.layout_barrage_big_gift_win);
                        bigGiftLayout.setOnBarrageListener(barrageListener);
                    }
                    layout = bigGiftLayout;
                    break;
                case 7:
                case 8:
                    if (null == smallGiftLayout) {
                        smallGiftLayout = inflateLayout(LayoutRes.layout_barrage_small_gift_win);
                        smallGiftLayout.setOnBarrageListener(barrageListener);
                    }
                    layout = smallGiftLayout;
                    break;
                case 9:
                    if (null == giftLayout) {
                        giftLayout = new BarrageMessageView(getContext());
                        giftLayout.setOnBarrageListener(barrageListener);
                    }
                    layout = giftLayout;
                    break;
                case 10:
                    if (null == luckyGiftLayout) {
                        luckyGiftLayout = new BarrageItemView(getContext());
                        luckyGiftLayout.setOnBarrageListener(barrageListener);
                    }
                    layout = luckyGiftLayout;
                    break;
                case 12:
                    if (null == anchorLayout) {
                        anchorLayout = new TextBarrageView(getContext());
                    }
                    layout = anchorLayout;
                    break;
                case 13:
                case 14:
                case 15:
                    if (null == miscLayout) {
                        miscLayout = new ChatMessageView(getContext());
                    }
                    layout = miscLayout;
                    break;
                case 1:
                case 3:
                    if (null == fullChatLayout) {
                        fullChatLayout = inflateLayout(LayoutRes.layout_barrage_full_chat);
                        fullChatLayout.setOnBarrageListener(barrageListener);
                    }
                    layout = fullChatLayout;
                    break;
                default:
                    if (null == chatLayout) {
                        chatLayout = inflateLayout(LayoutRes.layout_barrage_chat);
                        chatLayout.setOnBarrageListener(barrageListener);
                    }
                    layout = chatLayout;
            }
        }
        layout.bind(message);
        // The item becomes child 0, which is what startSlideAnimation animates.
        addView(layout);
        return layout;
    }

    private <T> T inflateLayout(int res) {
        // attachToRoot is false, so the inflated view gets layout params from this parent but is
        // not added to it yet. createItemView adds it. The cast to T is unchecked.
        return (T) LayoutInflater.from(getContext()).inflate(res, this, false);
    }

    private void startSlideAnimation(View view, MessageContent barrage, boolean won) {
        // Stops the previous item's animation before a new one starts.
        cancelAnimations();
        view.setVisibility(View.VISIBLE);

        // This runs from a posted task after layout, so getWidth returns the measured width of the
        // item.
        int width = view.getWidth();
        int screenWidth = getResources().getDisplayMetrics().widthPixels;
        int type = barrage.getType();
        // Gift-win types stop in view for a while before they leave. All other types scroll
        // straight across.
        if (type == 7
                || type == 8
                || type == 6
                || type == 9
                || type == 10) {
            // Example: screenWidth 1080 and width 600, with dpToPx(15) giving 45, yields (1080 −
            // 600) / 2 − 45 = 195. The item slides from 1080 to 195, waits, then slides to −600.
            // Type 6 stops at 0 instead.
            float center = (screenWidth - width) / 2.0f - DensityUtil.dpToPx(15.0F);
            ObjectAnimator slideInAnimator = new ObjectAnimator();
            slideInAnimator.setFloatValues(screenWidth, (type == 6) ? 0f : center);
            slideInAnimator.setPropertyName("translationX");
            slideInAnimator.setDuration(500);
            slideInAnimator.setInterpolator(new AccelerateInterpolator());
            slideInAnimator.setTarget(getChildAt(0));
            ObjectAnimator slideOutAnimator = new ObjectAnimator();
            slideOutAnimator.setFloatValues((type == 6) ? 0f : center, -width);
            slideOutAnimator.setPropertyName("translationX");
            slideOutAnimator.setDuration(500);
            // The pause before sliding out is 1500 ms when won is true and 3000 ms otherwise.
            slideOutAnimator.setStartDelay(won ? 1500 : 3000);
            slideOutAnimator.setInterpolator(new AccelerateInterpolator());
            slideOutAnimator.setTarget(getChildAt(0));
            AnimatorSet slideAnimator = new AnimatorSet();
            slideAnimator.playSequentially(slideInAnimator, slideOutAnimator);
            slideAnimator.addListener(new SlideEndListener(this));
            slideAnimator.start();
            this.animatorSet = slideAnimator;
        } else {
            // Made once and reused. Only its target and start/end values change between items, so
            // its end listener is added once.
            ObjectAnimator slideAnimator = this.slideAnimator;
            if (null == slideAnimator) {
                slideAnimator = new ObjectAnimator();
                slideAnimator.setDuration(10000);
                slideAnimator.setPropertyName("translationX");
                slideAnimator.setInterpolator(new LinearInterpolator());
                slideAnimator.addListener(new SequenceEndListener(this));
                this.slideAnimator = slideAnimator;
            }
            slideAnimator.setTarget(getChildAt(0));
            // Scrolls from the right edge until the item is fully off the left edge, at a linear
            // speed over 10000 ms.
            slideAnimator.setFloatValues(screenWidth, -width);
            slideAnimator.start();
        }
    }

    /**
     * Android's cancel also fires onAnimationEnd. So cancelling a running animation here, for
     * example on detach, still leads to endRunnable being posted.
     */
    public void cancelAnimations() {
        ObjectAnimator slideAnimator = this.slideAnimator;
        if (null != slideAnimator && slideAnimator.isRunning()) {
            slideAnimator.cancel();
        }
        AnimatorSet animatorSet = this.animatorSet;
        if (null != animatorSet && animatorSet.isRunning()) {
            animatorSet.cancel();
        }
    }

    /**
     * Returns true only for types given in the last setReceiveType call. It is false for every
     * type until then.
     */
    public boolean isReceiveType(int type) {
        return receiveTypes.contains(type);
    }

    public MessageContent getBarrage() {
        return barrage;
    }

    public <T extends MessageContent> void setBarrage(T barrage, final boolean won) {
        if (null == barrage) return;
        this.barrage = barrage;

        final View view = createItemView(barrage);
        // Kept hidden until startSlideAnimation sets its translation, so it does not appear for a
        // moment at its plain layout position.
        view.setVisibility(View.INVISIBLE);

        // Posted so that it runs after the new child has been measured and laid out.
        post(() -> startSlideAnimation(view, barrage, won));
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        cancelAnimations();
    }

    /**
     * Must be called before the first barrage of each kind is shown, because the cached item views
     * get the listener only when they are created.
     */
    public void setBarrageListener(BarrageActionListener listener) {
        this.barrageListener = listener;
    }

    public void setOnBarrageEndListener(final BarrageEndListener listener) {
        this.endListener = listener;
    }

    public void setReceiveType(Integer... types) {
        // Replaces the accepted types entirely rather than adding to them.
        receiveTypes.clear();
        receiveTypes.addAll(Arrays.asList(types));
    }

    public interface BarrageEndListener {
        void onBarrageEnd(BarrageLayout instance);
    }

    public interface BarrageActionListener {
        void onFromUserClick(long userIdx);

        void onReplyClick(GiftMessage message);
    }

}

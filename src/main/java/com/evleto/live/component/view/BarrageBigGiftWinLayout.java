/*
 * Shows a barrage row announcing a large gift win, with a decoration that spins behind the avatar.
 * bind looks up the gift by id. When it is found, the content becomes HTML from a format string
 * filled with the recipient and gift name, and the gift icon is shown. When it is not found, the
 * raw content minus a leading sender name is shown and the icon is hidden. Each bind cancels the
 * previous rotation and starts a new one, and detaching from the window cancels it too.
 */
package com.evleto.live.component.view;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.text.Html;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import com.evleto.live.model.GiftInfo;
import com.evleto.live.model.GiftMessage;

import app.config.GiftManager;

import app.res.ResourceIds;
import app.res.StringRes;

import app.device.ClickThrottle;

public class BarrageBigGiftWinLayout extends BindableConstraintLayout<GiftMessage> implements
        View.OnClickListener {

    private TextView nameView;
    private TextView contentView;
    private PictureView avatarView;
    private ImageView rotateView;
    private PictureView giftIconView;
    private ImageView replyButton;

    /**
     * The current rotation; replaced on every bind and cancelled on detach.
     */
    private ObjectAnimator rotateAnimator;
    private GiftMessage message;
    private BarrageLayout.BarrageActionListener listener;

    public BarrageBigGiftWinLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BarrageBigGiftWinLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        nameView = findViewById(ResourceIds.fromName);
        contentView = findViewById(ResourceIds.giftWinContent);
        avatarView = findViewById(ResourceIds.fromAvatar);
        rotateView = findViewById(ResourceIds.headDecoration);
        giftIconView = findViewById(ResourceIds.giftIcon);
        replyButton = findViewById(ResourceIds.actionButton);

        avatarView.setOnClickListener(this);
        replyButton.setOnClickListener(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        cancelAnimation();
    }

    private void cancelAnimation() {
        if (rotateAnimator != null) {
            if (rotateAnimator.isRunning()) {
                rotateAnimator.cancel();
            }
        }
    }

    @Override
    public void bind(GiftMessage message) {
        if (message == null) {
            return;
        }
        this.message = message;

        String content = message.getContent();
        String nickname = message.getFromName();
        // Example: content "AnnWon big" from sender "Ann" becomes "Won big", since the name
        // already has its own view; this text is used only when the gift lookup fails.
        if (content.startsWith(nickname)) {
            content = content.substring(nickname.length());
        }

        String htmlText = null;
        GiftInfo gift = GiftManager.findGift(message.getGiftId());
        if (gift != null) {
            Resources resources = getResources();
            htmlText = resources.getString(StringRes.bigGiftWinFormat, message.getToName(), gift.getName());
            giftIconView.loadImageSquare(gift.getIcon(), 58);
            giftIconView.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE, so the icon still takes its space in the layout.
            giftIconView.setVisibility(View.INVISIBLE);
        }
        if (htmlText != null) {
            contentView.setText(Html.fromHtml(htmlText));
        } else {
            contentView.setText(content);
        }
        nameView.setText(nickname);
        avatarView.loadImageSquare(message.getFromHead(), 34);

        // Stops the previous spin before its animator is replaced, because a row can be bound many
        // times.
        cancelAnimation();

        // One full turn every 1500 ms at constant speed, repeating until cancelled.
        rotateAnimator = ObjectAnimator.ofFloat(rotateView, "rotation", 0, 360).setDuration(1500);
        rotateAnimator.setRepeatCount(1);
        rotateAnimator.setRepeatCount(ValueAnimator.INFINITE);
        rotateAnimator.setInterpolator(new LinearInterpolator());
        rotateAnimator.start();
    }

    @Override
    public void onClick(View v) {
        if (ClickThrottle.isRapidClick()) {
            return;
        }
        if (message == null) {
            return;
        }
        int id = v.getId();
        // The reply button passes the whole message, while the avatar passes only the sender's
        // index.
        if (id == ResourceIds.actionButton) {
            if (listener != null) {
                listener.onReplyClick(message);
            }
        } else if (id == ResourceIds.fromAvatar) {
            if (listener != null) {
                listener.onFromUserClick(message.getFromIdx());
            }
        }
    }

    public void setOnBarrageListener(BarrageLayout.BarrageActionListener listener) {
        this.listener = listener;
    }

}

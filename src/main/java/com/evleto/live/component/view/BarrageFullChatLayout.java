/*
 * Renders one chat barrage row from a GiftMessage: bind fills in the sender name, avatar, content
 * text and head frame, and for type 3 messages also shows a spinning decoration and a reply
 * button. Taps on the avatar and on the reply button are throttled, then passed to the
 * BarrageActionListener along with the last bound message. The one rotation animator is cancelled
 * before a new one replaces it and when the view leaves the window.
 */
package com.evleto.live.component.view;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import app.device.ClickThrottle;
import app.device.CommonUtils;
import app.navigation.ViewExtensionsKt;
import app.res.StringRes;
import app.res.ViewIds;

import com.evleto.live.model.GiftMessage;
import com.evleto.live.model.UserSession2;

public class BarrageFullChatLayout extends BindableConstraintLayout<GiftMessage> {
    private ObjectAnimator rotateAnimator;
    private PictureView avatar;
    private TextView contentText;
    private TextView nameText;
    private ImageView rotateIcon;
    private ImageView rotateBadge;
    private PictureView giftAvatar;
    /**
     * The last message given to bind. Both click handlers read it, so taps before the first bind
     * do nothing.
     */
    private GiftMessage message;
    private BarrageLayout.BarrageActionListener actionListener;

    public BarrageFullChatLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BarrageFullChatLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Stops only an animator that is running. It is called before a new animator is made and on
     * detach, so an old infinite spin never keeps running on the same icon.
     */
    private void cancelRotation() {
        if (null != rotateAnimator && rotateAnimator.isRunning()) {
            rotateAnimator.cancel();
        }
    }

    private void onAvatarClick(View view) {
        // Taps are dropped when they come too fast, when no listener is set, or when nothing has
        // been bound yet.
        if (ClickThrottle.isRapidClick() || null == actionListener || null == message) return;
        actionListener.onFromUserClick(message.getFromIdx());
    }

    private void onReplyClick(View view) {
        if (ClickThrottle.isRapidClick() || null == actionListener || null == message) return;
        actionListener.onReplyClick(message);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The rotation repeats forever, so it has to be stopped here or it would keep running
        // after the view is gone.
        cancelRotation();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        avatar = findViewById(ViewIds.iv_avatar);
        contentText = findViewById(ViewIds.tv_content);
        nameText = findViewById(ViewIds.tv_name);
        rotateIcon = findViewById(ViewIds.iv_avatar_decor);
        rotateBadge = findViewById(ViewIds.iv_reply);
        giftAvatar = findViewById(ViewIds.iv_head_frame);

        // The reply action is wired to the iv_reply view, which bind shows only for type 3
        // messages.
        avatar.setOnClickListener(this::onAvatarClick);
        rotateBadge.setOnClickListener(this::onReplyClick);
    }

    @Override
    public void bind(GiftMessage message) {
        if (null == message) return;
        this.message = message;
        nameText.setText(message.getFromName());

        String fromHead = message.getFromHead();
        if (CommonUtils.isNotEmpty(fromHead)) {
            // When the head URL is empty, no new image is loaded and the avatar keeps whatever it
            // showed before, because BarrageLayout reuses this view for later messages.
            avatar.loadImageSquare(fromHead, 35);
        }
        // Mentions of the current user are shown with the localized self label
        contentText.setText(message.getToIdx() == UserSession2.get().getIdx()
                ? message.getContent().replace("@" + UserSession2.get().getNickname(), "@" + getContext().getString(StringRes.at_me))
                : message.getContent());

        // Type 3 messages get a spinning avatar decoration and a visible reply button. All other
        // types hide both views.
        if (message.getType() == 3) {
            rotateIcon.setVisibility(View.VISIBLE);
            rotateBadge.setVisibility(View.VISIBLE);
            cancelRotation();
            // One full turn (0 to 360 degrees) every 1500 ms. With the linear interpolator and
            // infinite repeat, the icon spins at a steady 240 degrees per second.
            rotateAnimator = ObjectAnimator.ofFloat(rotateIcon, "rotation", 0, 360)
                    .setDuration(1500);
            rotateAnimator.setRepeatCount(1);
            rotateAnimator.setRepeatCount(ValueAnimator.INFINITE);
            rotateAnimator.setInterpolator(new LinearInterpolator());
            rotateAnimator.start();
        } else {
            rotateIcon.setVisibility(View.GONE);
            rotateBadge.setVisibility(View.GONE);
        }
        // The head frame is bound on every call, whatever the message type.
        ViewExtensionsKt.bindPictureView(giftAvatar, message.getHeadid(), 48);
    }

    public void setOnBarrageListener(BarrageLayout.BarrageActionListener actionListener) {
        this.actionListener = actionListener;
    }

}

/*
 * Shows a chat barrage row. Unlike the other rows, it keeps the bound message as a tag on the
 * avatar view rather than in a field, and the avatar click reads that tag back to report the
 * sender. bind sets the name, the avatar image, the head decoration, a white avatar border, the
 * message text with the current user's own mention replaced, and a bubble background chosen by
 * sender level.
 */
package com.evleto.live.component.view;

import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.evleto.live.model.GiftMessage;
import com.evleto.live.model.UserSession2;
import com.facebook.drawee.view.SimpleDraweeView;

import app.navigation.ViewExtensionsKt;

import app.res.ResourceIds;
import app.res.StringRes;
import app.res.ViewIds;

import app.device.ClickThrottle;
import app.device.CommonUtils;
import app.device.DensityUtil;

import com.facebook.drawee.generic.RoundingParams;

public class BarrageChatLayout extends BindableConstraintLayout<GiftMessage> {

    private TextView nameView;
    private TextView contentView;
    private SimpleDraweeView avatarView;
    private PictureView headView;

    private BarrageLayout.BarrageActionListener listener;

    public BarrageChatLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BarrageChatLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        avatarView = findViewById(ResourceIds.chatAvatar);
        contentView = findViewById(ResourceIds.chatContent);
        nameView = findViewById(ResourceIds.chatName);
        headView = findViewById(ResourceIds.headDecoration);
        avatarView.setOnClickListener(this::onAvatarClick);
    }

    private void onAvatarClick(View v) {
        if (ClickThrottle.isRapidClick()) {
            return;
        }
        // The tag set in bind is the only link from a click back to its message; before any bind
        // it is null and the click is ignored.
        GiftMessage message = (GiftMessage) v.getTag(ResourceIds.barrageTag);
        if (message == null) {
            return;
        }
        if (listener != null) {
            listener.onFromUserClick(message.getFromIdx());
        }
    }

    @Override
    public void bind(GiftMessage data) {
        if (data == null) {
            return;
        }
        // Stored on the avatar itself so the click handler can recover the message from the
        // clicked view.
        avatarView.setTag(ResourceIds.barrageTag, data);

        //设置数据
        nameView.setText(data.getFromName());
        String url = data.getFromHead();
        if (CommonUtils.isNotEmpty(url)) {
            Uri uri = Uri.parse(url);
            avatarView.setImageURI(uri);
        } else {
            // An empty or missing url clears the image instead of keeping the previous sender's
            // avatar.
            avatarView.setImageURI((Uri) null);
        }
        ViewExtensionsKt.bindPictureView(headView, data.getHeadid(), 48);

        // Existing rounding params keep their border width; the 1 dp width is set only when none
        // exist yet, and the colour is set to white either way.
        RoundingParams params = avatarView.getHierarchy().getRoundingParams();
        if (params == null) {
            params = new RoundingParams();
            params.setBorderWidth(DensityUtil.dpToPx(1.0F));
        }
        params.setBorderColor(Color.WHITE);
        avatarView.getHierarchy().setRoundingParams(params);

        //动态文本
        TextView textview = contentView;
        String contentText = data.getContent();

        // Only for messages addressed to the logged-in user: each "@nickname" of that user becomes
        // '@' plus a localized self-mention string, e.g. "@Ann hi" sent to Ann.
        if (data.getToIdx() == UserSession2.get().getIdx()) {
            contentText = contentText.replace("@" + UserSession2.get().getNickname(), "@" + getContext().getString(StringRes.selfMention));
        }

        textview.setText(contentText);

        //动态背景
        int fromLevel = data.getFromLevel();
        // These two sender levels get the highlighted bubble and every other level gets the plain
        // one, so a reused row always resets its background.
        if (fromLevel == 35 || fromLevel == 39) {
            contentView.setBackgroundResource(ViewIds.chatBubbleHighlight);
        } else {
            contentView.setBackgroundResource(ViewIds.chatBubble);
        }

    }

    public void setOnBarrageListener(BarrageLayout.BarrageActionListener listener) {
        this.listener = listener;
    }
}

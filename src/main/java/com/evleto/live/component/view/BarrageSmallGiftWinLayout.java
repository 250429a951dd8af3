/*
 * Shows the small gift-win banner, used by BarrageLayout for types 7 and 8. bind looks up the gift
 * by id. If the gift is found, it shows a multiplier text, the gift icon and a background chosen
 * by gift price. If not, it falls back to the raw content. The sender name, avatar and head frame
 * are filled in after that, and a tap on the sender avatar is throttled and sent to the listener
 * with the sender id.
 */
package com.evleto.live.component.view;

import android.content.Context;
import android.text.Html;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import app.config.GiftManager;
import app.device.ClickThrottle;
import app.navigation.ViewExtensionsKt;
import res.DrawableRes;
import app.res.StringRes;
import app.res.ViewIds;

import com.evleto.live.model.GiftInfo;
import com.evleto.live.model.GiftMessage;

public class BarrageSmallGiftWinLayout extends BindableConstraintLayout<GiftMessage> implements View.OnClickListener {

    private View background;
    private TextView fromNameText;
    private TextView contentText;
    private PictureView fromAvatarView;
    private PictureView giftIcon;
    private PictureView headAvatar;
    /**
     * The last bound message. onClick ignores taps until this is set.
     */
    private GiftMessage message;
    private BarrageLayout.BarrageActionListener actionListener;

    public BarrageSmallGiftWinLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BarrageSmallGiftWinLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        background = findViewById(ViewIds.v_background);
        fromNameText = findViewById(ViewIds.tv_from_name);
        contentText = findViewById(ViewIds.tv_gift_content);
        fromAvatarView = findViewById(ViewIds.iv_from_avatar);
        giftIcon = findViewById(ViewIds.iv_gift_icon);
        headAvatar = findViewById(ViewIds.iv_avatar_decor);
        fromAvatarView.setOnClickListener(this);
    }

    @Override
    public void bind(GiftMessage message) {
        if (null == message) return;
        this.message = message;
        String content = message.getContent();
        String text = null;
        // When the gift is unknown, the raw content is shown without a gift icon. The background
        // then keeps whatever the previous message set.
        GiftInfo gift = GiftManager.findGift(message.getGiftId());
        if (null != gift) {
            // The multiplier is formatted into a string resource and later shown through
            // Html.fromHtml, so the resource text can carry markup.
            text = getResources().getString(StringRes.gift_win_multi, message.getMulti());
            giftIcon.loadImageSquare(gift.getIcon(), 60);
            giftIcon.setVisibility(View.VISIBLE);
            int price = gift.getPrice();
            // Price tiers: 100 or less is low, 101 to 1000 is mid, above 1000 is high. For
            // example, a gift priced 500 gets the mid background.
            if (price <= 100) {
                background.setBackgroundResource(DrawableRes.bg_gift_win_low);
            } else if (price <= 1000) {
                background.setBackgroundResource(DrawableRes.bg_gift_win_mid);
            } else {
                background.setBackgroundResource(DrawableRes.bg_gift_win_high);
            }
        } else {
            giftIcon.setVisibility(View.INVISIBLE);
        }
        if (null != text) {
            contentText.setText(Html.fromHtml(text));
        } else {
            contentText.setText(content);
        }
        fromNameText.setText(message.getFromName());
        // Unlike the full chat row, the avatar is loaded even when the head URL is empty.
        fromAvatarView.loadImageSquare(message.getFromHead(), 35);
        Integer headId = message.getHeadid();
        // With no head id, the head frame is not rebound and keeps what an earlier message set.
        if (null == headId) return;
        ViewExtensionsKt.bindPictureView(headAvatar, headId, 48);
    }

    @Override
    public void onClick(View v) {
        if (ClickThrottle.isRapidClick() || null == message) return;
        // Only the sender avatar has this view as its click listener, but the id check keeps other
        // views from firing the callback.
        if (v.getId() == ViewIds.iv_from_avatar) {
            if (null != actionListener) {
                actionListener.onFromUserClick(message.getFromIdx());
            }

        }
    }

    public void setOnBarrageListener(BarrageLayout.BarrageActionListener actionListener) {
        this.actionListener = actionListener;
    }

}

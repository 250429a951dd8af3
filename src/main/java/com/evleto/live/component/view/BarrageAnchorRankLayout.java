/*
 * Shows an anchor-rank barrage row: sender name, avatar, head decoration, and content whose text
 * from a localized marker onward is coloured. bind fills views found in onFinishInflate, so it
 * must run after inflation. The bound message is kept so that a click on the avatar can report the
 * sender's index to the listener set through setOnBarrageListener.
 */
package com.evleto.live.component.view;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.evleto.live.model.GiftMessage;
import com.facebook.drawee.view.SimpleDraweeView;

import app.navigation.ViewExtensionsKt;

import app.res.ResourceIds;
import app.res.StringRes;

import app.device.ClickThrottle;

public class BarrageAnchorRankLayout extends BindableConstraintLayout<GiftMessage> implements View.OnClickListener {

    private TextView nameView;
    private TextView contentView;
    private SimpleDraweeView avatarView;
    private PictureView headView;

    /**
     * Last non-null message passed to bind; clicks are ignored while this is still null.
     */
    private GiftMessage message;
    private BarrageLayout.BarrageActionListener listener;

    public BarrageAnchorRankLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BarrageAnchorRankLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void bind(GiftMessage message) {
        if (message == null) {
            return;
        }
        this.message = message;
        String content = message.getContent();
        // When the content lacks the marker, indexOf returns -1 and the content is shown uncoloured.
        int beginIndex = content.indexOf(getContext().getString(StringRes.anchorRankHighlight));
        SpannableStringBuilder builder = new SpannableStringBuilder(content);
        if (beginIndex >= 0) {
            // The colour runs from the marker to the end of the content, so everything after the
            // marker is highlighted.
            builder.setSpan(new ForegroundColorSpan(Color.parseColor("#00FFF6")),
                    beginIndex, message.getContent().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        contentView.setText(builder);
        nameView.setText(message.getFromName());
        avatarView.setImageURI(message.getFromHead());
        ViewExtensionsKt.bindPictureView(headView,message.getHeadid(),48);
    }

    @Override
    public void onClick(View v) {
        // Rapid repeated clicks are dropped before the tapped view is even checked.
        if (ClickThrottle.isRapidClick()) {
            return;
        }
        if (message == null) {
            return;
        }
        int id = v.getId();
        // Only the avatar has this view as its click listener, so this is the one branch that can
        // fire.
        if (id == ResourceIds.fromAvatar) {
            if (listener != null) {
                listener.onFromUserClick(message.getFromIdx());
            }
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        nameView = findViewById(ResourceIds.fromName);
        contentView = findViewById(ResourceIds.rankContent);
        avatarView = findViewById(ResourceIds.fromAvatar);
        headView = findViewById(ResourceIds.headDecoration);
        avatarView.setOnClickListener(this);
    }

    public void setOnBarrageListener(BarrageLayout.BarrageActionListener listener) {
        this.listener = listener;
    }
}

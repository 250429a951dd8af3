/*
 * Card view that shows a profile's nickname, avatar, a title built from an HTML string resource, a
 * picture and a background bitmap. The constructor inflates the child layout, onFinishInflate
 * binds the views and bindMount fills them, with the background arriving later through a Fresco
 * subscriber. backgroundView also serves as an attachment flag: it is cleared on detach and looked
 * up again on attach, and the callbacks drop their result while it is null.
 */
package com.evleto.live.component.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.Html;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.navigation.ViewExtensionsKt;
import app.res.LayoutRes;
import app.res.ResourceIds;
import app.res.StringRes;
import app.device.FrescoUtils;

import com.evleto.live.model.ProfileCard;
import com.facebook.drawee.view.SimpleDraweeView;

public class MountsLayout extends ConstraintLayout {
    private SimpleDraweeView avatarView;
    private ImageView backgroundView;
    private PictureView pictureView;
    private TextView nicknameView;
    private TextView titleView;


    public MountsLayout(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public void setData(ProfileCard profileCard) {
        bindMount(profileCard);
    }

    /**
     * Requires the views bound by onFinishInflate, which runs only when this view is inflated from
     * XML. setData makes the same call.
     */
    public void bindMount(ProfileCard profileCard) {
        nicknameView.setText(profileCard.getNickname());
        avatarView.setImageURI(profileCard.getHead());
        String format = getResources().getString(StringRes.mountTitle, profileCard.getName());
        // The name is inserted into the string resource first and the whole result is parsed as
        // HTML, so markup in the name is parsed too.
        titleView.setText(Html.fromHtml(format));
        // 58 is passed through to bindPictureView unchanged.
        ViewExtensionsKt.bindPictureView(this.pictureView, profileCard.getheadid(), 58);
        FrescoUtils.loadBitmap(profileCard.getBackground(), new com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber() {


            private void applyBitmap(Bitmap bitmap) {
                // Checked again on the UI thread because the view may detach between post and run.
                if (MountsLayout.this.backgroundView == null) {
                    return;
                }
                MountsLayout.this.backgroundView.setImageBitmap(bitmap);
            }

            @Override
            protected void onFailureImpl(com.facebook.datasource.DataSource<com.facebook.common.references.CloseableReference<com.facebook.imagepipeline.image.CloseableImage>> dataSource) {
            }

            @Override
            protected void onNewResultImpl(Bitmap bitmap) {
                if (MountsLayout.this.backgroundView == null) {
                    return;
                }
                // The delivered bitmap is only valid during this callback, so a copy is posted.
                final Bitmap copy = bitmap == null ? null : bitmap.copy(Bitmap.Config.ARGB_8888, false);
                // Posting moves the image change onto the UI thread.
                MountsLayout.this.backgroundView.post(() -> {
                    applyBitmap(copy);
                });
            }
        });
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Pending and later bitmap callbacks become no-ops. The field is restored on reattach.
        backgroundView = null;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Restores the field so later bitmap results are shown again. A result that arrived while
        // detached is not reapplied.
        backgroundView = (ImageView) findViewById(ResourceIds.backgroundImage);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        nicknameView = (TextView) findViewById(ResourceIds.nicknameText);
        titleView = (TextView) findViewById(ResourceIds.titleText);
        avatarView = (SimpleDraweeView) findViewById(ResourceIds.avatarImage);
        backgroundView = (ImageView) findViewById(ResourceIds.backgroundImage);
        pictureView = (PictureView) findViewById(ResourceIds.pictureView);
    }

    public MountsLayout(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        // Inflates into this view, so the children can be found with findViewById from here on.
        LayoutInflater.from(context).inflate(LayoutRes.mountsLayout, this);
    }
}

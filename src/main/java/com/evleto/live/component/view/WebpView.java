/*
 * A Drawee view that plays an animated image from the app's assets while it is selected. The asset
 * name comes from an XML attribute. setSelected(true) builds a Fresco controller for it with
 * autoplay, and setSelected(false) clears the image.
 */
package com.evleto.live.component.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.net.Uri;
import android.util.AttributeSet;

import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;

import com.facebook.drawee.backends.pipeline.Fresco;
import res.Styleables;

public class WebpView extends SimpleDraweeView {
    private String path;

    public String getPath() {
        return path;
    }

    public WebpView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WebpView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, Styleables.WEBP_VIEW);
        path = typedArray.getString(Styleables.PATH);
        typedArray.recycle();
    }

    public void loadWebp() {
        Uri uri = Uri.parse("asset:///wp/" + path);
        DraweeController controller = Fresco
                .newDraweeControllerBuilder()
                .setUri(uri)
                .setAutoPlayAnimations(true)
                .setOldController(getController())
                .build();
        setController(controller);
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        // Loading is driven only by selection, so a view that is never selected loads nothing.
        if (selected) {
            loadWebp();
        } else {
            setImageURI("");
        }
    }
}

/*
 * Shows a VIP icon chosen by two numbers: a type read once from XML, and a level that starts from
 * XML and can later change through setLevel. applyLevelIcon maps each type and level pair to a
 * drawable resource. It hides the view when the pair has no icon and starts the drawable when it
 * is an AnimationDrawable.
 */
package com.evleto.live.component.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import res.Styleables;
import app.res.ViewIds;

public class VipImageView extends AppCompatImageView {

    /**
     * type is fixed after construction; only level can change, so every lookup uses the type given
     * in XML.
     */
    private final int type;
    private int level;

    public VipImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VipImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Both attributes are read before applyLevelIcon, which needs them; a missing attribute
        // defaults to 0, which matches no icon and hides the view.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, Styleables.VIP_IMAGE_VIEW);
        type = typedArray.getInt(Styleables.TYPE, 0);
        level = typedArray.getInteger(Styleables.LEVEL, 0);
        // Recycling returns the TypedArray to the system, so it must not be read after this call.
        typedArray.recycle();
        applyLevelIcon();
    }

    /**
     * 根据等级设置VIP图标
     */
    private void applyLevelIcon() {
        int resId;
        // Type 0 maps levels 30, 34, 35 and 39, while types 1 to 3 also map level 31. No type maps
        // level 40, and any other type gives no icon.
        switch (type) {
            case 0:
                switch (level) {
                    case 30:
                        resId = ViewIds.VIP_TYPE0_LEVEL30;
                        break;
                    case 34:
                        resId = ViewIds.VIP_TYPE0_LEVEL34;
                        break;
                    case 35:
                        resId = ViewIds.VIP_TYPE0_LEVEL35;
                        break;
                    case 39:
                        resId = ViewIds.VIP_TYPE0_LEVEL39;
                        break;
                    default:
                        // -1 is the no-icon marker tested after the switch.
                        resId = -1;
                        break;
                }
                break;
            case 1:
                switch (level) {
                    case 30:
                        resId = ViewIds.VIP_TYPE1_LEVEL30;
                        break;
                    case 31:
                        resId = ViewIds.VIP_TYPE1_LEVEL31;
                        break;
                    case 34:
                        resId = ViewIds.VIP_TYPE1_LEVEL34;
                        break;
                    case 35:
                        resId = ViewIds.VIP_TYPE1_LEVEL35;
                        break;
                    case 39:
                        resId = ViewIds.VIP_TYPE1_LEVEL39;
                        break;
                    default:
                        resId = -1;
                        break;
                }
                break;
            case 2:
                switch (level) {
                    case 30:
                        resId = ViewIds.VIP_TYPE2_LEVEL30;
                        break;
                    case 31:
                        resId = ViewIds.VIP_TYPE2_LEVEL31;
                        break;
                    case 34:
                        resId = ViewIds.VIP_TYPE2_LEVEL34;
                        break;
                    case 35:
                        resId = ViewIds.VIP_TYPE2_LEVEL35;
                        break;
                    case 39:
                        resId = ViewIds.VIP_TYPE2_LEVEL39;
                        break;
                    default:
                        resId = -1;
                        break;
                }
                break;
            case 3:
                switch (level) {
                    case 30:
                        resId = ViewIds.VIP_TYPE3_LEVEL30;
                        break;
                    case 31:
                        resId = ViewIds.VIP_TYPE3_LEVEL31;
                        break;
                    case 34:
                        resId = ViewIds.VIP_TYPE3_LEVEL34;
                        break;
                    case 35:
                        resId = ViewIds.VIP_TYPE3_LEVEL35;
                        break;
                    case 39:
                        resId = ViewIds.VIP_TYPE3_LEVEL39;
                        break;
                    default:
                        resId = -1;
                        break;
                }
                break;
            default:
                resId = -1;
                break;
        }
        // For example, type 0 with level 31 falls to the default and gives -1, so the view is
        // hidden and the previous image is left in place.
        setVisibility(resId == -1 ? GONE : VISIBLE);
        if (resId == -1) {
            return;
        }
        setImageResource(resId);
        Drawable drawable = getDrawable();
        // An AnimationDrawable does not play by itself, so each newly set one is started here.
        if (drawable instanceof AnimationDrawable) {
            AnimationDrawable ad = (AnimationDrawable) drawable;
            ad.start();
        }
    }

    /**
     * The lookup reruns at once with the stored type; a level without an icon hides the view.
     */
    public void setLevel(int level) {
        this.level = level;
        applyLevelIcon();
    }
}

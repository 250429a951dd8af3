/*
 * Exposes the views of a layered panel layout: guidelines, three ConstraintLayout sections,
 * fourteen icon images, a Group, a divider, text views including a ScrollTextView, and a
 * ViewStubProxy for a view inflated later. A concrete subclass supplies every view through the
 * protected constructor, which first initializes ViewDataBinding and then assigns each final field
 * once.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.evleto.live.component.view.ScrollTextView;

public abstract class LiveRoomPanelBinding extends ViewDataBinding {
    /**
     * This class never assigns it, so it stays null unless a subclass or same-package code sets
     * it.
     */
    protected View.OnClickListener clickListener;

    /**
     * Holds 0 until assigned; this class never writes it.
     */
    protected int itemIndex;

    /**
     * Guidelines are invisible anchors inside a ConstraintLayout; views placed against them move
     * when the guide's position changes.
     */
    public final Guideline topGuideline;

    public final ConstraintLayout headerLayout;

    public final ConstraintLayout bodyLayout;

    public final ConstraintLayout footerLayout;

    public final Guideline leftGuideline;

    public final Guideline centerGuideline;

    public final Guideline rightGuideline;

    /**
     * The fourteen icon images are told apart only by their number, and the constructor assigns
     * them by parameter position.
     */
    public final ImageView iconImage1;

    public final ImageView iconImage2;

    public final ImageView iconImage3;

    public final ImageView iconImage4;

    public final ImageView iconImage5;

    public final ImageView iconImage6;

    public final ImageView iconImage7;

    public final ImageView iconImage8;

    public final ImageView iconImage9;

    public final ImageView iconImage10;

    public final ImageView iconImage11;

    public final ImageView iconImage12;

    public final ImageView iconImage13;

    public final ImageView iconImage14;

    /**
     * Setting this Group's visibility applies it to each view the Group references in the layout.
     */
    public final Group group;

    public final Guideline bottomGuideline;

    public final View dividerView;

    public final TextView titleText;

    public final TextView subtitleText;

    public final TextView descText;

    public final TextView actionText;

    public final ScrollTextView scrollText;

    /**
     * ViewStubProxy wraps a ViewStub whose layout is inflated on demand; its view exists only
     * after inflation, so check isInflated() before reading it.
     */
    public final androidx.databinding.ViewStubProxy dataHolder;

    /**
     * The Guideline, ConstraintLayout, ImageView and TextView parameters each repeat a type, so
     * swapping two of one type still compiles and binds the wrong view to a field.
     */
    protected LiveRoomPanelBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                   Guideline topGuideline, ConstraintLayout headerLayout,
                                   ConstraintLayout bodyLayout, ConstraintLayout footerLayout,
                                   Guideline leftGuideline, Guideline centerGuideline,
                                   Guideline rightGuideline, ImageView iconImage1, ImageView iconImage2,
                                   ImageView iconImage3, ImageView iconImage4, ImageView iconImage5,
                                   ImageView iconImage6, ImageView iconImage7, ImageView iconImage8,
                                   ImageView iconImage9, ImageView iconImage10, ImageView iconImage11,
                                   ImageView iconImage12, ImageView iconImage13, ImageView iconImage14,
                                   Group group, Guideline bottomGuideline, View dividerView,
                                   TextView titleText, TextView subtitleText, TextView descText,
                                   TextView actionText, ScrollTextView scrollText,
                                   androidx.databinding.ViewStubProxy dataHolder) {
        super(_bindingComponent, _root, _localFieldCount);
        this.topGuideline = topGuideline;
        this.headerLayout = headerLayout;
        this.bodyLayout = bodyLayout;
        this.footerLayout = footerLayout;
        this.leftGuideline = leftGuideline;
        this.centerGuideline = centerGuideline;
        this.rightGuideline = rightGuideline;
        this.iconImage1 = iconImage1;
        this.iconImage2 = iconImage2;
        this.iconImage3 = iconImage3;
        this.iconImage4 = iconImage4;
        this.iconImage5 = iconImage5;
        this.iconImage6 = iconImage6;
        this.iconImage7 = iconImage7;
        this.iconImage8 = iconImage8;
        this.iconImage9 = iconImage9;
        this.iconImage10 = iconImage10;
        this.iconImage11 = iconImage11;
        this.iconImage12 = iconImage12;
        this.iconImage13 = iconImage13;
        this.iconImage14 = iconImage14;
        this.group = group;
        this.bottomGuideline = bottomGuideline;
        this.dividerView = dividerView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.descText = descText;
        this.actionText = actionText;
        this.scrollText = scrollText;
        this.dataHolder = dataHolder;
    }
}

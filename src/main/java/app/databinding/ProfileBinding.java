/*
 * Exposes the views of a profile screen: layouts, guidelines, a scroll view, a list, a cover
 * picture, many text views and four TextNumView counters. The protected constructor stores every
 * passed view once after initializing ViewDataBinding. It then resolves firstTab and
 * nestedScrollView by id from the root, so those two rely on the layout containing matching ids.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evleto.live.component.view.PictureView;
import com.evleto.live.component.view.TextNumView;

public abstract class ProfileBinding extends ViewDataBinding {
    public final ConstraintLayout rootLayout;

    public final ConstraintLayout contentLayout;

    /**
     * Guidelines are invisible ConstraintLayout anchors; views positioned against them follow when
     * a guide moves.
     */
    public final Guideline topGuideline;

    public final Guideline bottomGuideline;

    public final LinearLayout actionLayout;

    /**
     * NestedScrollView scrolls a single child and cooperates with nested scrolling children such
     * as a RecyclerView.
     */
    public final NestedScrollView scrollView;

    public final RecyclerView listRecycler;

    public final PictureView coverPicture;

    public final View dividerView;

    public final TextView titleText;

    public final TextView subtitleText;

    public final TextView nameText;

    public final TextView levelText;

    /**
     * followText, fansText, likeText and shareText are separate fields from the matching CountView
     * counters, and each one is assigned from its own constructor argument.
     */
    public final TextView followText;

    public final TextView fansText;

    public final TextView likeText;

    public final TextView shareText;

    /**
     * The four TextNumView counters share one type and are bound by position, so their parameters
     * must keep their order.
     */
    public final TextNumView followCountView;

    public final TextNumView fansCountView;

    public final Button actionButton;

    public final TextView tagText;

    public final TextView descText;

    public final TextView footerText;

    public final TextNumView likeCountView;

    public final TextView rankText;

    public final TextView coinText;

    public final TextView giftText;

    public final TextView timeText;

    public final TextView dateText;

    public final TextNumView shareCountView;

    /** Looked up by id once the layout is bound. */
    public final android.widget.TextView firstTab;
    /** Looked up by id once the layout is bound. */
    public final androidx.core.widget.NestedScrollView nestedScrollView;

    /**
     * The sixteen TextView parameters are matched to fields purely by position; swapping two
     * compiles but shows data in the wrong view.
     */
    protected ProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
                             ConstraintLayout rootLayout, ConstraintLayout contentLayout,
                             Guideline topGuideline, Guideline bottomGuideline, LinearLayout actionLayout,
                             NestedScrollView scrollView, RecyclerView listRecycler, PictureView coverPicture,
                             View dividerView, TextView titleText, TextView subtitleText, TextView nameText,
                             TextView levelText, TextView followText, TextView fansText, TextView likeText,
                             TextView shareText, TextNumView followCountView, TextNumView fansCountView,
                             Button actionButton, TextView tagText, TextView descText, TextView footerText,
                             TextNumView likeCountView, TextView rankText, TextView coinText,
                             TextView giftText, TextView timeText, TextView dateText,
                             TextNumView shareCountView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.contentLayout = contentLayout;
        this.topGuideline = topGuideline;
        this.bottomGuideline = bottomGuideline;
        this.actionLayout = actionLayout;
        this.scrollView = scrollView;
        this.listRecycler = listRecycler;
        this.coverPicture = coverPicture;
        this.dividerView = dividerView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.nameText = nameText;
        this.levelText = levelText;
        this.followText = followText;
        this.fansText = fansText;
        this.likeText = likeText;
        this.shareText = shareText;
        this.followCountView = followCountView;
        this.fansCountView = fansCountView;
        this.actionButton = actionButton;
        this.tagText = tagText;
        this.descText = descText;
        this.footerText = footerText;
        this.likeCountView = likeCountView;
        this.rankText = rankText;
        this.coinText = coinText;
        this.giftText = giftText;
        this.timeText = timeText;
        this.dateText = dateText;
        this.shareCountView = shareCountView;
        // findViewById returns null when no view under the root has this id, and a view of another
        // type makes the assignment throw ClassCastException.
        this.firstTab = _root.findViewById(R.id.firstTab);
        // Not derived from the scrollView argument; it is whatever view carries this id, or null
        // if there is none.
        this.nestedScrollView = _root.findViewById(R.id.nestedScrollView);
    }
}

/*
 * Holds the views of a user card for a subclass binding: two layouts, a progress bar, an avatar
 * image view, four texts and a user level layout. There is no binding logic.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.evleto.live.component.view.UserLevelLayout;
import com.facebook.drawee.view.SimpleDraweeView;

public abstract class UserCardBinding8 extends ViewDataBinding {

    public final ConstraintLayout rootLayout;

    public final ConstraintLayout infoLayout;

    /**
     * Progress bar shown on the card.
     */
    public final ProgressBar progressBar;

    /**
     * Image view for the user's avatar.
     */
    public final SimpleDraweeView avatarView;

    /**
     * The four TextView fields from here on are filled by position from the constructor's four
     * TextView parameters.
     */
    public final TextView nameText;

    public final TextView ageText;

    public final TextView genderText;

    public final TextView signText;

    public final UserLevelLayout levelLayout;

    /**
     * The views are stored by position. Since the two ConstraintLayouts and the four TextViews
     * share types, a subclass that swaps them still compiles but binds the wrong views.
     */
    protected UserCardBinding8(Object obj, View view, int i, ConstraintLayout constraintLayout, ConstraintLayout constraintLayout2, ProgressBar progressBar, SimpleDraweeView simpleDraweeView, TextView textView, TextView textView2, TextView textView3, TextView textView4, UserLevelLayout userLevelLayout) {
        super(obj, view, i);
        this.rootLayout = constraintLayout;
        this.infoLayout = constraintLayout2;
        this.progressBar = progressBar;
        this.avatarView = simpleDraweeView;
        this.nameText = textView;
        this.ageText = textView2;
        this.genderText = textView3;
        this.signText = textView4;
        this.levelLayout = userLevelLayout;
    }
}

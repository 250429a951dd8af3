/*
 * Exposes the views of a ranked entry row: a MaterialButton, a SimpleDraweeView avatar, a
 * PkLevelLayout, five text views and a divider, each assigned once by the protected constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.evleto.live.component.view.PkLevelLayout;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.button.MaterialButton;

public abstract class PkBinding extends ViewDataBinding {
    /**
     * No setter is declared here, so it stays null unless a subclass or same-package code assigns
     * it.
     */
    protected View.OnClickListener clickListener;

    public final MaterialButton actionButton;

    /**
     * SimpleDraweeView loads its image through Fresco, which must be initialized before the view
     * is inflated.
     */
    public final SimpleDraweeView avatarImage;

    public final PkLevelLayout levelLayout;

    public final TextView nameText;

    public final TextView rankText;

    public final TextView scoreText;

    public final TextView statusText;

    public final TextView countText;

    public final View dividerView;

    /**
     * The five TextView parameters are bound by position, so reordering them compiles but
     * mislabels the views.
     */
    protected PkBinding(Object _bindingComponent, View _root, int _localFieldCount,
                        MaterialButton actionButton, SimpleDraweeView avatarImage,
                        PkLevelLayout levelLayout, TextView nameText, TextView rankText,
                        TextView scoreText, TextView statusText, TextView countText,
                        View dividerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
        this.avatarImage = avatarImage;
        this.levelLayout = levelLayout;
        this.nameText = nameText;
        this.rankText = rankText;
        this.scoreText = scoreText;
        this.statusText = statusText;
        this.countText = countText;
        this.dividerView = dividerView;
    }
}

/*
 * Holds direct references to the views of a layout with an avatar image, a background image, name,
 * age and sex texts and an age-sex layout, so callers reach them without searching the tree. A
 * subclass constructor supplies these views in parameter order, and one more view, ivLiving, is
 * found by id on the root.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class AgeSexBinding2 extends ViewDataBinding {

    public final com.evleto.live.component.view.AgeSexLayout ageSexLayout;
    public final com.facebook.drawee.view.SimpleDraweeView avatarView;
    public final com.facebook.drawee.view.SimpleDraweeView backgroundView;
    public final android.widget.TextView nameText;
    public final android.widget.TextView ageText;
    public final android.widget.TextView sexText;

    /** Looked up by id once the layout is bound. */
    public final com.facebook.drawee.view.SimpleDraweeView ivLiving;

    protected AgeSexBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , com.evleto.live.component.view.AgeSexLayout ageSexLayout
        , com.facebook.drawee.view.SimpleDraweeView avatarView
        , com.facebook.drawee.view.SimpleDraweeView backgroundView
        , android.widget.TextView nameText
        , android.widget.TextView ageText
        , android.widget.TextView sexText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ageSexLayout = ageSexLayout;
        this.avatarView = avatarView;
        this.backgroundView = backgroundView;
        this.nameText = nameText;
        this.ageText = ageText;
        this.sexText = sexText;
        // findViewById searches the root and its descendants, so ivLiving stays null when no view
        // in this layout carries that id.
        this.ivLiving = _root.findViewById(R.id.ivLiving);
    }




}

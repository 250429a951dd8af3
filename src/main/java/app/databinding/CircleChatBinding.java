/*
 * Holds final references to a chat row's views: its root constraint layout, a circular avatar, a
 * chat status view and name and subtitle texts. A subclass constructor passes each view in
 * parameter order, and the fields never change afterwards.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class CircleChatBinding extends ViewDataBinding {

    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    public final com.evleto.live.component.view.CircleImageView avatarView;
    public final com.evleto.live.component.view.ChatStatusView statusView;
    public final android.widget.TextView nameText;
    public final android.widget.TextView subtitleText;

    protected CircleChatBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout rootLayout
        , com.evleto.live.component.view.CircleImageView avatarView
        , com.evleto.live.component.view.ChatStatusView statusView
        , android.widget.TextView nameText
        , android.widget.TextView subtitleText
        ) {
        // The local field count tells the superclass how many observable fields this layout
        // watches.
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.avatarView = avatarView;
        this.statusView = statusView;
        this.nameText = nameText;
        this.subtitleText = subtitleText;
    }




}

/*
 * Holds final references to a circular avatar and a name text. A subclass constructor passes them
 * in after the superclass has received the binding component, the root and the local field count.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class CircleTextBinding extends ViewDataBinding {

    public final com.evleto.live.component.view.CircleImageView avatarView;
    public final android.widget.TextView nameText;

    protected CircleTextBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.evleto.live.component.view.CircleImageView avatarView
        , android.widget.TextView nameText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatarView = avatarView;
        this.nameText = nameText;
    }




}

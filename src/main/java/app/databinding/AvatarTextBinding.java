/*
 * Keeps the two views of an avatar-and-name layout, a SimpleDraweeView and a TextView, as public
 * final fields. A concrete subclass fills them once through the protected constructor, after the
 * base ViewDataBinding is set up.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;

public abstract class AvatarTextBinding extends ViewDataBinding {
    // views
    @NonNull
    public final SimpleDraweeView avatarView;
    @NonNull
    public final TextView nameView;
    
    protected AvatarTextBinding(Object bindingComponent, View root, int localFieldCount
        , SimpleDraweeView avatarView
        , TextView nameView
        ) {
        super(bindingComponent, root, localFieldCount);
        this.avatarView = avatarView;
        this.nameView = nameView;
    }
}

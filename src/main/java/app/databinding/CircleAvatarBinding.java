/*
 * Abstract binding holding a CircleImageView and a TextView that a subclass passes in after
 * locating them.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.evleto.live.component.view.CircleImageView;

public abstract class CircleAvatarBinding extends ViewDataBinding {
    public final CircleImageView avatarView;
    
    public final TextView nameText;
    
    protected CircleAvatarBinding(final Object bindingComponent, final View root, final int localFieldId
        , final CircleImageView avatarView, final TextView nameText) {
        // The parent records the root and field id, and the two views are stored exactly as
        // passed.
        super(bindingComponent, root, localFieldId);
        this.avatarView = avatarView;
        this.nameText = nameText;
    }
}

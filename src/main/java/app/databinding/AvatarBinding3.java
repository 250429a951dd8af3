/*
 * Abstract base for a binding that keeps an ImageView and a CircleImageView in public final
 * fields, set once by the constructor from views a subclass maps.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.evleto.live.component.view.CircleImageView;

public abstract class AvatarBinding3 extends ViewDataBinding {

    @NonNull
    public final ImageView iconView;

    @NonNull
    public final CircleImageView avatarView;

    protected AvatarBinding3(Object bindingComponent, View root, int sourceId,
            ImageView iconView, CircleImageView avatarView) {
        super(bindingComponent, root, sourceId);
        this.iconView = iconView;
        this.avatarView = avatarView;
    }
}

package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Base holding a Button and a TextView. It declares no variables, so subclasses only map views to
 * these fields.
 */
public abstract class ActionButtonBinding extends ViewDataBinding {
    @NonNull
    public final Button actionButton;
    @NonNull
    public final TextView actionText;

    /** Looked up by id once the layout is bound. */
    public final com.evleto.live.component.view.PictureView avatar;
    /** Looked up by id once the layout is bound. */
    public final android.widget.TextView nameText;
    /** Looked up by id once the layout is bound. */
    public final android.widget.TextView valueText;

    @SuppressWarnings("unchecked")
    protected ActionButtonBinding(@Nullable Object _bindingComponent, @NonNull View _root,
                                  int _localFieldCount, @NonNull Button actionButton,
                                  @NonNull TextView actionText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
        this.actionText = actionText;
        this.avatar = _root.findViewById(R.id.avatar);
        this.nameText = _root.findViewById(R.id.nameText);
        this.valueText = _root.findViewById(R.id.valueText);
    }
}

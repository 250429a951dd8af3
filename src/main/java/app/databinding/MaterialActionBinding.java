/*
 * Abstract binding for a user row with an avatar PictureView, a MaterialButton for following, a
 * name text, a chat button and a status text, plus a click handler slot. Subclasses implement
 * setClickHandler, and getClickHandler returns mClickHandler unchanged.
 */
package app.databinding;

import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evleto.live.component.view.PictureView;
import com.google.android.material.button.MaterialButton;

public abstract class MaterialActionBinding extends ViewDataBinding {
    @NonNull
    public final PictureView avatarView;
    /**
     * Typed as MaterialButton rather than Button, so Material styling calls such as icon or stroke
     * setters are available on this field without a cast.
     */
    @NonNull
    public final MaterialButton followButton;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final Button chatButton;
    @NonNull
    public final TextView statusText;

    /**
     * Never written in this class; it is null until a subclass stores the listener.
     */
    protected OnClickListener mClickHandler;

    @SuppressWarnings("unchecked")
    protected MaterialActionBinding(@Nullable Object _bindingComponent, @NonNull View _root,
                                    int _localFieldCount, @NonNull PictureView avatarView,
                                    @NonNull MaterialButton followButton,
                                    @NonNull TextView nameText, @NonNull Button chatButton,
                                    @NonNull TextView statusText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatarView = avatarView;
        this.followButton = followButton;
        this.nameText = nameText;
        this.chatButton = chatButton;
        this.statusText = statusText;
    }

    public abstract void setClickHandler(@Nullable OnClickListener value);

    public android.view.View.OnClickListener getClickHandler() {
        return mClickHandler;
    }
}

package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.evleto.live.component.view.CircleImageView;

public abstract class CircleProfileBinding extends ViewDataBinding {

    public final CircleImageView avatar;

    public final ConstraintLayout content;

    public final TextView did;

    public final TextView name;

    public final TextView number;

    public final TextView type;

    /** Looked up by id once the layout is bound. */
    public final com.evleto.live.component.view.PictureView avatarView;
    /** Looked up by id once the layout is bound. */
    public final android.widget.TextView firstText;
    /** Looked up by id once the layout is bound. */
    public final android.widget.TextView fourthText;
    /** Looked up by id once the layout is bound. */
    public final android.widget.TextView secondText;
    /** Looked up by id once the layout is bound. */
    public final android.widget.TextView thirdText;

    /**
     * did, name, number and type are all TextViews, so only their position tells them apart. Keep
     * them after the avatar and its ConstraintLayout.
     */
    protected CircleProfileBinding(Object bindingComponent, View root, int i, CircleImageView avatar, ConstraintLayout content, TextView did, TextView name, TextView number, TextView type) {
        super(bindingComponent, root, i);
        this.avatar = avatar;
        this.content = content;
        this.did = did;
        this.name = name;
        this.number = number;
        this.type = type;
        this.avatarView = root.findViewById(R.id.avatarView);
        this.firstText = root.findViewById(R.id.firstText);
        this.fourthText = root.findViewById(R.id.fourthText);
        this.secondText = root.findViewById(R.id.secondText);
        this.thirdText = root.findViewById(R.id.thirdText);
    }
}

/*
 * Abstract base that keeps four views of a profile card, a PictureView, two TextViews and a
 * Button, in public final fields. They are set from the views its subclass passes in, after the
 * component, root and id go to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.evleto.live.component.view.PictureView;

public abstract class ProfileCardBinding2 extends ViewDataBinding {

    @NonNull
    public final PictureView pictureView;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final TextView levelText;

    @NonNull
    public final Button actionButton;

    protected ProfileCardBinding2(Object bindingComponent, View root, int sourceId,
            PictureView pictureView, TextView nameText, TextView levelText, Button actionButton) {
        super(bindingComponent, root, sourceId);
        this.pictureView = pictureView;
        this.nameText = nameText;
        this.levelText = levelText;
        this.actionButton = actionButton;
    }
}

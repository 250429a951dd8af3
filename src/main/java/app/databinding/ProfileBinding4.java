/*
 * Holds fifteen views of a larger form-like layout as public final fields. These are a button, an
 * input field, two ConstraintLayouts, two ImageViews, a PictureView and eight TextViews. A
 * concrete subclass resolves them and passes them once through the protected constructor, after
 * which they never change. No listeners or bound variables are declared here.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.evleto.live.component.view.PictureView;

public abstract class ProfileBinding4 extends ViewDataBinding {
    // views
    @NonNull
    public final Button confirmButton;
    @NonNull
    public final ConstraintLayout headerLayout;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final EditText inputView;
    @NonNull
    public final ImageView badgeView;
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final PictureView pictureView;
    @NonNull
    public final TextView countView;
    @NonNull
    public final TextView dateView;
    @NonNull
    public final TextView detailView;
    @NonNull
    public final TextView footerView;
    @NonNull
    public final TextView nameView;
    @NonNull
    public final TextView priceView;
    @NonNull
    public final TextView statusView;
    @NonNull
    public final TextView titleView;
    
    /**
     * Parameter order does not follow field order. For example, badgeView sits between countView
     * and headerLayout. Many parameters share a type, with eight TextViews, two ImageViews and two
     * ConstraintLayouts, so a positional swap still compiles and only shows up as the wrong view
     * at run time.
     */
    protected ProfileBinding4(Object bindingComponent, View root, int localFieldCount
        , TextView titleView
        , Button confirmButton
        , ConstraintLayout rootLayout
        , EditText inputView
        , ImageView iconView
        , PictureView pictureView
        , TextView countView
        , ImageView badgeView
        , ConstraintLayout headerLayout
        , TextView nameView
        , TextView priceView
        , TextView dateView
        , TextView detailView
        , TextView statusView
        , TextView footerView
        ) {
        super(bindingComponent, root, localFieldCount);
        this.titleView = titleView;
        this.confirmButton = confirmButton;
        this.rootLayout = rootLayout;
        this.inputView = inputView;
        this.iconView = iconView;
        this.pictureView = pictureView;
        this.countView = countView;
        this.badgeView = badgeView;
        this.headerLayout = headerLayout;
        this.nameView = nameView;
        this.priceView = priceView;
        this.dateView = dateView;
        this.detailView = detailView;
        this.statusView = statusView;
        this.footerView = footerView;
    }
}

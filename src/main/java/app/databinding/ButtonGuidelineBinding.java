/*
 * Holds a button, a guideline, an image and two text views from one layout as public final fields,
 * plus a protected click listener slot. The views arrive once through the constructor and never
 * change afterwards. setClickListener is left abstract for concrete subclasses to implement.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;

public abstract class ButtonGuidelineBinding extends ViewDataBinding {
    // views
    @NonNull
    public final Button actionButton;
    @NonNull
    public final Guideline guideline;
    @NonNull
    public final SimpleDraweeView imageView;
    @NonNull
    public final TextView subtitleView;
    @NonNull
    public final TextView titleView;
    // listeners
    protected View.OnClickListener clickListener;
    
    protected ButtonGuidelineBinding(Object bindingComponent, View root, int localFieldCount
        , Button actionButton
        , TextView titleView
        , Guideline guideline
        , SimpleDraweeView imageView
        , TextView subtitleView
        ) {
        super(bindingComponent, root, localFieldCount);
        this.actionButton = actionButton;
        this.titleView = titleView;
        this.guideline = guideline;
        this.imageView = imageView;
        this.subtitleView = subtitleView;
    }
    /**
     * Accepts null by its annotation. This class only declares the clickListener field, so storing
     * the listener and applying it to views depends on the subclass.
     */
    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);
}

/*
 * Abstract binding for a dialog layout with two material buttons, three plain buttons, an input
 * field, three constraint groups, an icon, a preview picture and two text views, plus a click
 * handler variable. Subclasses supply the views through the constructor and implement
 * setClickHandler, while getClickHandler just returns the protected field.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class DialogButtonsBinding extends ViewDataBinding {
    public final com.google.android.material.button.MaterialButton actionButton;
    public final android.widget.EditText inputField;
    public final androidx.constraintlayout.widget.Group firstGroup;
    public final androidx.constraintlayout.widget.Group secondGroup;
    public final androidx.constraintlayout.widget.Group thirdGroup;
    public final android.widget.ImageView iconImage;
    public final com.evleto.live.component.view.PictureView previewPicture;
    public final android.widget.TextView descriptionText;
    public final android.widget.Button firstButton;
    public final android.widget.Button secondButton;
    public final android.widget.TextView labelText;
    public final com.google.android.material.button.MaterialButton primaryButton;
    public final android.widget.Button thirdButton;

    /**
     * Views follow limit in this order: action button, first, second and third buttons, primary
     * button, input field, three groups, icon, preview, label, description. This differs from the
     * field order, so a subclass must pass them in exactly this order, or a view lands in another
     * field of the same type.
     */
    protected DialogButtonsBinding(Object component, View view, int limit,
                                   com.google.android.material.button.MaterialButton actionButton, android.widget.Button firstButton, android.widget.Button secondButton, android.widget.Button thirdButton, com.google.android.material.button.MaterialButton primaryButton, android.widget.EditText inputField, androidx.constraintlayout.widget.Group firstGroup, androidx.constraintlayout.widget.Group secondGroup, androidx.constraintlayout.widget.Group thirdGroup, android.widget.ImageView iconImage, com.evleto.live.component.view.PictureView previewPicture, android.widget.TextView labelText, android.widget.TextView descriptionText
    ) {
        super(component, view, limit);
        this.actionButton = actionButton;
        this.inputField = inputField;
        this.firstGroup = firstGroup;
        this.secondGroup = secondGroup;
        this.thirdGroup = thirdGroup;
        this.iconImage = iconImage;
        this.previewPicture = previewPicture;
        this.descriptionText = descriptionText;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.labelText = labelText;
        this.primaryButton = primaryButton;
        this.thirdButton = thirdButton;
    }

    /* Base Getters & Setters */
    protected View.OnClickListener clickHandler;

    public abstract void setClickHandler(View.OnClickListener clickHandler);

    public View.OnClickListener getClickHandler() {
        return clickHandler;
    }
}

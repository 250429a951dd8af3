/*
 * Abstract data-binding holder for a layout with a Material button, a SimpleDraweeView image and
 * two text views. A concrete subclass finds the views and passes them in, and the constructor
 * keeps each one in a public final field for callers to use directly.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.button.MaterialButton;

public abstract class AvatarButtonBinding extends ViewDataBinding {
  public final MaterialButton avatarButton;

  public final SimpleDraweeView avatarImage;

  public final TextView nameText;

  public final TextView descText;

  protected AvatarButtonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton avatarButton, SimpleDraweeView avatarImage, TextView nameText,
      TextView descText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarButton = avatarButton;
    this.avatarImage = avatarImage;
    this.nameText = nameText;
    this.descText = descText;
  }
}

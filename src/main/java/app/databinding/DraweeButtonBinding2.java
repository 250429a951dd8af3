/*
 * Holds the four views of a row layout as final fields set once in the constructor. These are a
 * MaterialButton, a SimpleDraweeView avatar and two text views.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.button.MaterialButton;

public abstract class DraweeButtonBinding2 extends ViewDataBinding {
  @androidx.annotation.NonNull
  public final MaterialButton actionButton;

  @androidx.annotation.NonNull
  public final SimpleDraweeView avatarView;

  @androidx.annotation.NonNull
  public final TextView nameText;

  @androidx.annotation.NonNull
  public final TextView infoText;

  /**
   * The base arguments go to ViewDataBinding before any field is set. nameText and infoText share
   * a type, so their argument order decides which field gets which view.
   */
  protected DraweeButtonBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton actionButton, SimpleDraweeView avatarView, TextView nameText,
      TextView infoText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.avatarView = avatarView;
    this.nameText = nameText;
    this.infoText = infoText;
  }
}

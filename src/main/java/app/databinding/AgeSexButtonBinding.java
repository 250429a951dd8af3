/*
 * Holds final references to the six views of one layout: an age and sex badge, an action button,
 * an avatar picture and three text views. A subclass finds the views in the inflated layout and
 * passes them to the constructor. The constructor stores each view once, and the fields never
 * change after that.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.evleto.live.component.view.AgeSexLayout;
import com.evleto.live.component.view.PictureView;

public abstract class AgeSexButtonBinding extends ViewDataBinding {
  @androidx.annotation.NonNull
  public final AgeSexLayout ageSexView;

  @androidx.annotation.NonNull
  public final Button actionButton;

  @androidx.annotation.NonNull
  public final PictureView avatarView;

  @androidx.annotation.NonNull
  public final TextView nameText;

  @androidx.annotation.NonNull
  public final TextView infoText;

  @androidx.annotation.NonNull
  public final TextView timeText;

  /**
   * The three leading arguments go to ViewDataBinding. nameText, infoText and timeText are all
   * TextView, so only their position decides which field each one fills.
   */
  protected AgeSexButtonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AgeSexLayout ageSexView, Button actionButton, PictureView avatarView, TextView nameText,
      TextView infoText, TextView timeText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ageSexView = ageSexView;
    this.actionButton = actionButton;
    this.avatarView = avatarView;
    this.nameText = nameText;
    this.infoText = infoText;
    this.timeText = timeText;
  }
}

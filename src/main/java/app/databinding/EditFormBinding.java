/*
 * Base holder for an editing form layout. It keeps final references to an avatar, eight edit
 * fields, hint and error text, a guideline, two circular images, a list, a scroll view, and title
 * and description text. The fields are assigned once, in the constructor, so a subclass must have
 * located every view before calling it. Nothing here checks the views for null.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evleto.live.component.view.CircleImageView;

public abstract class EditFormBinding extends ViewDataBinding {
  public final ImageView avatar;
  public final EditText nameInput;
  public final EditText phoneInput;
  public final EditText emailInput;
  public final EditText addressInput;
  public final EditText cityInput;
  public final EditText zipInput;
  public final TextView hintText;
  public final TextView errorText;
  public final EditText noteInput;
  public final EditText codeInput;
  public final Guideline guideline;
  public final CircleImageView avatarImage;
  public final CircleImageView backgroundImage;
  public final RecyclerView list;
  public final ScrollView scrollView;
  public final TextView titleText;
  public final TextView descriptionText;

  /**
   * Parameters are positional and several share a type: eight EditText and four TextView. Swapping
   * two arguments in a subclass still compiles but wires the wrong view to the field.
   */
  protected EditFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView avatar, EditText nameInput, EditText phoneInput, EditText emailInput,
      EditText addressInput, EditText cityInput, EditText zipInput, TextView hintText,
      TextView errorText, EditText noteInput, EditText codeInput, Guideline guideline,
      CircleImageView avatarImage, CircleImageView backgroundImage, RecyclerView list,
      ScrollView scrollView, TextView titleText, TextView descriptionText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatar = avatar;
    this.nameInput = nameInput;
    this.phoneInput = phoneInput;
    this.emailInput = emailInput;
    this.addressInput = addressInput;
    this.cityInput = cityInput;
    this.zipInput = zipInput;
    this.hintText = hintText;
    this.errorText = errorText;
    this.noteInput = noteInput;
    this.codeInput = codeInput;
    this.guideline = guideline;
    this.avatarImage = avatarImage;
    this.backgroundImage = backgroundImage;
    this.list = list;
    this.scrollView = scrollView;
    this.titleText = titleText;
    this.descriptionText = descriptionText;
  }
}

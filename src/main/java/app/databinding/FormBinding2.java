/*
 * Holds the views of a form layout: three edit fields, a submit button, an icon, three dividers,
 * five labels, two constraint groups and a barrier. It also repeats three of the edit fields under
 * a second set of names. Code that reads either name reaches the same view object. Every field is
 * set once in the constructor and never changes.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

public abstract class FormBinding2 extends ViewDataBinding {
  /**
   * Barrier and the two Group fields are ConstraintLayout helpers, not visible widgets. A Group
   * switches the visibility of all the views it references together.
   */
  @androidx.annotation.NonNull
  public final Barrier barrier;

  @androidx.annotation.NonNull
  public final Button submitButton;

  @androidx.annotation.NonNull
  public final EditText inputEdit;

  @androidx.annotation.NonNull
  public final EditText phoneEdit;

  @androidx.annotation.NonNull
  public final EditText codeEdit;

  @androidx.annotation.NonNull
  public final Group groupOne;

  @androidx.annotation.NonNull
  public final Group groupTwo;

  @androidx.annotation.NonNull
  public final ImageView iconImage;

  @androidx.annotation.NonNull
  public final View lineOne;

  @androidx.annotation.NonNull
  public final View lineTwo;

  @androidx.annotation.NonNull
  public final View lineThree;

  @androidx.annotation.NonNull
  public final TextView labelOne;

  @androidx.annotation.NonNull
  public final TextView labelTwo;

  @androidx.annotation.NonNull
  public final TextView labelThree;

  @androidx.annotation.NonNull
  public final TextView labelFour;

  @androidx.annotation.NonNull
  public final TextView labelFive;

  /** The phone (or ID), password and SMS code fields under the names the login screen reads. */
  public final EditText etMobile;
  /**
   * Refers to the same object as inputEdit, not a copy, so text entered through either name reads
   * back through the other.
   */
  public final EditText etPassword;
  /**
   * Refers to the same object as codeEdit.
   */
  public final EditText etVerifyCode;

  /**
   * inputEdit, phoneEdit and codeEdit are all EditText, so their order here is the only thing that
   * keeps both the fields and the aliases pointing at the right inputs.
   */
  protected FormBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      Barrier barrier, Button submitButton, EditText inputEdit, EditText phoneEdit,
      EditText codeEdit, Group groupOne, Group groupTwo, ImageView iconImage, View lineOne,
      View lineTwo, View lineThree, TextView labelOne, TextView labelTwo, TextView labelThree,
      TextView labelFour, TextView labelFive) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barrier = barrier;
    this.submitButton = submitButton;
    this.inputEdit = inputEdit;
    this.phoneEdit = phoneEdit;
    this.codeEdit = codeEdit;
    this.groupOne = groupOne;
    this.groupTwo = groupTwo;
    this.iconImage = iconImage;
    this.lineOne = lineOne;
    this.lineTwo = lineTwo;
    this.lineThree = lineThree;
    this.labelOne = labelOne;
    this.labelTwo = labelTwo;
    this.labelThree = labelThree;
    this.labelFour = labelFour;
    this.labelFive = labelFive;
    // The aliases are filled from the arguments rather than from the fields above. This gives the
    // same result because those fields hold the same references.
    this.etMobile = phoneEdit;
    this.etPassword = inputEdit;
    this.etVerifyCode = codeEdit;
  }
}

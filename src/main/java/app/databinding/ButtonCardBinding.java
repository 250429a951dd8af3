/*
 * Abstract data-binding holder for a card layout. It keeps the root ConstraintLayout, an image, an
 * info LinearLayout, a PictureView, a button and three text views in public final fields, all
 * supplied through the constructor by a concrete subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.evleto.live.component.view.PictureView;

public abstract class ButtonCardBinding extends ViewDataBinding {
  public final ConstraintLayout rootLayout;

  public final ImageView imageView;

  public final LinearLayout infoLayout;

  public final PictureView pictureView;

  public final TextView textOne;

  public final Button button;

  public final TextView textTwo;

  public final TextView textThree;

  protected ButtonCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, ImageView imageView, LinearLayout infoLayout,
      PictureView pictureView, TextView textOne, Button button, TextView textTwo,
      TextView textThree) {
    // The base constructor must receive the binding component, the root view and the number of
    // observed local fields. Java requires it to run before any view field here is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.imageView = imageView;
    this.infoLayout = infoLayout;
    this.pictureView = pictureView;
    this.textOne = textOne;
    this.button = button;
    this.textTwo = textTwo;
    this.textThree = textThree;
  }
}

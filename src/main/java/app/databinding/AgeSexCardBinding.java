/*
 * Holds direct references to the views of one bound layout: an AgeSexLayout, two PictureViews, a
 * button and four text views, which a concrete subclass finds and passes to the constructor. It
 * also holds one SimpleDraweeView that the constructor looks up for itself by searching the root
 * view.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.evleto.live.component.view.AgeSexLayout;
import com.evleto.live.component.view.PictureView;

public abstract class AgeSexCardBinding extends ViewDataBinding {
  public final AgeSexLayout ageSexLayout;

  public final PictureView pictureOne;

  public final PictureView pictureTwo;

  public final Button button;

  public final TextView textOne;

  public final TextView textTwo;

  public final TextView textThree;

  public final TextView textFour;

  /** Looked up by id once the layout is bound. */
  public final com.facebook.drawee.view.SimpleDraweeView ivLiving;

  protected AgeSexCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AgeSexLayout ageSexLayout, PictureView pictureOne, PictureView pictureTwo, Button button,
      TextView textOne, TextView textTwo, TextView textThree, TextView textFour) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ageSexLayout = ageSexLayout;
    this.pictureOne = pictureOne;
    this.pictureTwo = pictureTwo;
    this.button = button;
    this.textOne = textOne;
    this.textTwo = textTwo;
    this.textThree = textThree;
    this.textFour = textFour;
    // Unlike the other fields, this one is not handed in. findViewById searches the root and all
    // its descendants, so ivLiving is null when the inflated tree has no view with that id.
    this.ivLiving = _root.findViewById(R.id.ivLiving);
  }
}

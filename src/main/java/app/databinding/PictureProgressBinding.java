/*
 * Abstract data-binding holder for a PictureView, a progress bar and a title and subtitle text
 * view. A concrete subclass supplies all four.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.evleto.live.component.view.PictureView;
import com.evleto.live.component.view.ProgressBar;

public abstract class PictureProgressBinding extends ViewDataBinding {
  public final PictureView picture;

  /**
   * This ProgressBar type comes from the component view package, not android.widget, so its API is
   * that class's own.
   */
  public final ProgressBar progressBar;

  public final TextView titleText;

  public final TextView subtitleText;

  protected PictureProgressBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PictureView picture, ProgressBar progressBar, TextView titleText, TextView subtitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.picture = picture;
    this.progressBar = progressBar;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }
}

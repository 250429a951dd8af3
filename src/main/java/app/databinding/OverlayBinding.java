/*
 * Abstract binding for an overlay layout that exposes public final fields: three bar views, a
 * title, four line TextViews and a FrameLayout container. Each is stored as passed once
 * ViewDataBinding's constructor has run.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class OverlayBinding extends ViewDataBinding {
  /**
   * Protected and non-final so a subclass can store the click listener variable here; this class
   * only declares it.
   */
  protected View.OnClickListener mClickListener;

  public final View topBar;

  public final View middleBar;

  public final View bottomBar;

  public final TextView titleText;

  public final TextView line1Text;

  public final TextView line2Text;

  public final TextView line3Text;

  public final TextView line4Text;

  public final FrameLayout container;

  protected OverlayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View topBar, View middleBar, View bottomBar, TextView titleText, TextView line1Text,
      TextView line2Text, TextView line3Text, TextView line4Text, FrameLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.topBar = topBar;
    this.middleBar = middleBar;
    this.bottomBar = bottomBar;
    this.titleText = titleText;
    this.line1Text = line1Text;
    this.line2Text = line2Text;
    this.line3Text = line3Text;
    this.line4Text = line4Text;
    this.container = container;
  }
}

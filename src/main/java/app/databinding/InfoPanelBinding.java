/*
 * Abstract binding that exposes views of one layout as public final fields, fixed at construction:
 * a header view, two LinearLayout panels and seven TextViews. A concrete subclass locates the
 * views and passes them to the protected constructor. That constructor first forwards the binding
 * component, root view and local field count to ViewDataBinding, then stores each view exactly as
 * given, so a null passed in stays null in its field.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class InfoPanelBinding extends ViewDataBinding {
  public final View header;

  public final LinearLayout leftPanel;

  public final LinearLayout rightPanel;

  public final TextView titleText;

  public final TextView subtitleText;

  public final TextView countText;

  public final TextView followersText;

  public final TextView fansText;

  public final TextView likesText;

  public final TextView levelText;

  protected InfoPanelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View header, LinearLayout leftPanel, LinearLayout rightPanel, TextView titleText,
      TextView subtitleText, TextView countText, TextView followersText, TextView fansText,
      TextView likesText, TextView levelText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.header = header;
    this.leftPanel = leftPanel;
    this.rightPanel = rightPanel;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.countText = countText;
    this.followersText = followersText;
    this.fansText = fansText;
    this.likesText = likesText;
    this.levelText = levelText;
  }
}

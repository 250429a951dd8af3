/*
 * Abstract data-binding holder for a settings layout. It has an image, five LinearLayouts, four
 * SwitchCompat toggles, a divider and two text views, which a concrete subclass passes in. The
 * constructor also finds four more SwitchCompat views by id under the root after storing the
 * passed-in views.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.ViewDataBinding;

public abstract class SwitchSettingsBinding extends ViewDataBinding {
  public final ImageView imageView;

  public final LinearLayout layoutOne;

  public final LinearLayout layoutTwo;

  public final LinearLayout layoutThree;

  public final LinearLayout layoutFour;

  public final LinearLayout layoutFive;

  /**
   * These four switches are passed in by the subclass, separately from the four switches the
   * constructor looks up by id.
   */
  public final SwitchCompat switchOne;

  public final SwitchCompat switchTwo;

  public final SwitchCompat switchThree;

  public final SwitchCompat switchFour;

  public final View divider;

  public final TextView textOne;

  public final TextView textTwo;

  /** Looked up by id once the layout is bound. */
  public final androidx.appcompat.widget.SwitchCompat scAcceptFollow;
  /** Looked up by id once the layout is bound. */
  public final androidx.appcompat.widget.SwitchCompat scAcceptPunish;
  /** Looked up by id once the layout is bound. */
  public final androidx.appcompat.widget.SwitchCompat scAcceptRecommend;
  /** Looked up by id once the layout is bound. */
  public final androidx.appcompat.widget.SwitchCompat scPkRemindDesc;

  protected SwitchSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView, LinearLayout layoutOne, LinearLayout layoutTwo, LinearLayout layoutThree,
      LinearLayout layoutFour, LinearLayout layoutFive, SwitchCompat switchOne,
      SwitchCompat switchTwo, SwitchCompat switchThree, SwitchCompat switchFour, View divider,
      TextView textOne, TextView textTwo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.layoutOne = layoutOne;
    this.layoutTwo = layoutTwo;
    this.layoutThree = layoutThree;
    this.layoutFour = layoutFour;
    this.layoutFive = layoutFive;
    this.switchOne = switchOne;
    this.switchTwo = switchTwo;
    this.switchThree = switchThree;
    this.switchFour = switchFour;
    this.divider = divider;
    this.textOne = textOne;
    this.textTwo = textTwo;
    // Each lookup searches the root and its descendants and returns null if the inflated layout
    // lacks that id. Callers get null, not an exception, for a missing switch.
    this.scAcceptFollow = _root.findViewById(R.id.scAcceptFollow);
    this.scAcceptPunish = _root.findViewById(R.id.scAcceptPunish);
    this.scAcceptRecommend = _root.findViewById(R.id.scAcceptRecommend);
    this.scPkRemindDesc = _root.findViewById(R.id.scPkRemindDesc);
  }
}

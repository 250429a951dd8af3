/*
 * Base holder for a picture with six stat text views. It also holds a click listener that concrete
 * subclasses set through setClickListener and callers read back through getClickListener.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.evleto.live.component.view.PictureView;

public abstract class PictureStatsBinding extends ViewDataBinding {
  public final PictureView picture;
  public final TextView nameText;
  public final TextView ageText;
  public final TextView cityText;
  public final TextView levelText;
  public final TextView scoreText;
  public final TextView rankText;

  protected View.OnClickListener clickListener;

  protected PictureStatsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PictureView picture, TextView nameText, TextView ageText, TextView cityText,
      TextView levelText, TextView scoreText, TextView rankText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.picture = picture;
    this.nameText = nameText;
    this.ageText = ageText;
    this.cityText = cityText;
    this.levelText = levelText;
    this.scoreText = scoreText;
    this.rankText = rankText;
  }

  public abstract void setClickListener(View.OnClickListener clickListener);

  public View.OnClickListener getClickListener() {
    // Returns the stored field, which stays null until a subclass's setClickListener assigns it;
    // nothing in this class writes it.
    return clickListener;
  }
}

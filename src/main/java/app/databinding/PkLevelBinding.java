/*
 * Base holder for a level card layout: a guideline, a cover image and a badge image, a level
 * layout, and name, score and rank text views. Each is set once in the constructor from what a
 * concrete subclass passes.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.evleto.live.component.view.PkLevelLayout;
import com.facebook.drawee.view.SimpleDraweeView;

public abstract class PkLevelBinding extends ViewDataBinding {
  public final Guideline guideline;
  public final SimpleDraweeView coverImage;
  public final SimpleDraweeView badgeImage;
  public final PkLevelLayout levelLayout;
  public final TextView nameText;
  public final TextView scoreText;
  public final TextView rankText;

  /**
   * The two images share a type, as do the three text views, so a subclass's argument order must
   * match this signature.
   */
  protected PkLevelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline guideline, SimpleDraweeView coverImage, SimpleDraweeView badgeImage,
      PkLevelLayout levelLayout, TextView nameText, TextView scoreText, TextView rankText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.guideline = guideline;
    this.coverImage = coverImage;
    this.badgeImage = badgeImage;
    this.levelLayout = levelLayout;
    this.nameText = nameText;
    this.scoreText = scoreText;
    this.rankText = rankText;
  }
}

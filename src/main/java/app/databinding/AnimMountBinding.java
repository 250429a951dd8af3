/*
 * Bundles the views of one layout as final fields set at construction. These are two separate
 * animation players, an AnimView and an SVGAImageView, plus a MountsLayout and a name label.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.evleto.live.component.view.MountsLayout;
import com.opensource.svgaplayer.SVGAImageView;
import com.tencent.qgame.animplayer.AnimView;

public abstract class AnimMountBinding extends ViewDataBinding {
  @androidx.annotation.NonNull
  public final AnimView animView;

  @androidx.annotation.NonNull
  public final SVGAImageView svgaView;

  @androidx.annotation.NonNull
  public final MountsLayout mountsLayout;

  @androidx.annotation.NonNull
  public final TextView nameText;

  /**
   * The base arguments go to ViewDataBinding first. Because every field is final, a view can't be
   * replaced after construction.
   */
  protected AnimMountBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AnimView animView, SVGAImageView svgaView, MountsLayout mountsLayout, TextView nameText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.animView = animView;
    this.svgaView = svgaView;
    this.mountsLayout = mountsLayout;
    this.nameText = nameText;
  }
}

/*
 * Base holder for a banner layout, with final references to the banner, the round progress bar, a
 * text view and a frame layout. A concrete subclass locates these views in the root and supplies
 * them.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.evleto.live.component.view.RoundProgressBar;
import com.youth.banner.Banner;

public abstract class BannerBinding extends ViewDataBinding {
  public final Banner banner;
  public final RoundProgressBar progressBar;
  public final TextView textView;
  public final FrameLayout frameLayout;

  protected BannerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Banner banner, RoundProgressBar progressBar, TextView textView,
      FrameLayout frameLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
    this.progressBar = progressBar;
    this.textView = textView;
    this.frameLayout = frameLayout;
  }
}

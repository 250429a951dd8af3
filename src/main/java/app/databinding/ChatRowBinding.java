/*
 * Abstract data-binding holder for a chat row. It keeps two CircleImageViews, a LoadingImageView,
 * a ChatStatusView, a content LinearLayout, two text views and a plain divider View, all passed in
 * by a concrete subclass. Four more views are not passed in: the constructor finds them by id
 * under the root after storing the passed-in ones.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.evleto.live.component.view.ChatStatusView;
import com.evleto.live.component.view.CircleImageView;
import com.evleto.live.component.view.LoadingImageView;

public abstract class ChatRowBinding extends ViewDataBinding {
  public final CircleImageView avatar;

  public final CircleImageView secondAvatar;

  public final LoadingImageView loadingImage;

  public final ChatStatusView statusView;

  public final LinearLayout contentLayout;

  public final TextView nameText;

  public final TextView timeText;

  /**
   * Typed only as View, so callers get no widget-specific methods on it without a cast.
   */
  public final View divider;
  /** Looked up by id once the layout is bound. */
  public final android.widget.TextView countView;
  /** Looked up by id once the layout is bound. */
  public final android.widget.ImageView imageView;
  /** Looked up by id once the layout is bound. */
  public final com.evleto.live.component.view.ChatStatusView indicatorView;
  /** Looked up by id once the layout is bound. */
  public final com.evleto.live.component.view.LoadingImageView lottieLoading;

  protected ChatRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircleImageView avatar, CircleImageView secondAvatar, LoadingImageView loadingImage,
      ChatStatusView statusView, LinearLayout contentLayout, TextView nameText, TextView timeText,
      View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatar = avatar;
    this.secondAvatar = secondAvatar;
    this.loadingImage = loadingImage;
    this.statusView = statusView;
    this.contentLayout = contentLayout;
    this.nameText = nameText;
    this.timeText = timeText;
    this.divider = divider;
    // These four lookups search from the root view, not from contentLayout. Each returns null when
    // the inflated layout has no view with that id. indicatorView and lottieLoading have the same
    // types as statusView and loadingImage but are found independently of them.
    this.countView = _root.findViewById(R.id.countView);
    this.imageView = _root.findViewById(R.id.imageView);
    this.indicatorView = _root.findViewById(R.id.indicatorView);
    this.lottieLoading = _root.findViewById(R.id.lottieLoading);
  }
}

/*
 * Keeps final references to the six views of a user card, each assigned once in the constructor.
 * They are an age and sex layout, a follow button, an avatar picture, a name text, a level layout
 * and a VipImageView.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.evleto.live.component.view.AgeSexLayout;
import com.evleto.live.component.view.PictureView;
import com.evleto.live.component.view.UserLevelLayout;
import com.evleto.live.component.view.VipImageView;

public abstract class UserCardBinding5 extends ViewDataBinding {
  @androidx.annotation.NonNull
  public final AgeSexLayout ageSexView;

  @androidx.annotation.NonNull
  public final Button followButton;

  @androidx.annotation.NonNull
  public final PictureView avatarView;

  @androidx.annotation.NonNull
  public final TextView nameText;

  @androidx.annotation.NonNull
  public final UserLevelLayout levelLayout;

  @androidx.annotation.NonNull
  public final VipImageView vipImageView;

  /**
   * The three base arguments go to ViewDataBinding first. The six views have distinct declared
   * types, so passing them out of order fails to compile unless one type extends another.
   */
  protected UserCardBinding5(Object _bindingComponent, View _root, int _localFieldCount,
      AgeSexLayout ageSexView, Button followButton, PictureView avatarView, TextView nameText,
      UserLevelLayout levelLayout, VipImageView vipImageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ageSexView = ageSexView;
    this.followButton = followButton;
    this.avatarView = avatarView;
    this.nameText = nameText;
    this.levelLayout = levelLayout;
    this.vipImageView = vipImageView;
  }
}

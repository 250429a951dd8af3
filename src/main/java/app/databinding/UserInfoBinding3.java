/*
 * Abstract holder for user info: a SimpleDraweeView avatar, name, level and gender text views, and
 * a UserLevelLayout, each stored once as a final field by the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.evleto.live.component.view.UserLevelLayout;
import com.facebook.drawee.view.SimpleDraweeView;

public abstract class UserInfoBinding3 extends ViewDataBinding {
  public final SimpleDraweeView avatarView;

  public final TextView nameText;

  public final TextView levelText;

  public final TextView genderText;

  public final UserLevelLayout userLevelLayout;

  /**
   * The three TextView parameters are matched only by position: name, then level, then gender.
   */
  protected UserInfoBinding3(Object _bindingComponent, View _root, int _localFieldCount,
      SimpleDraweeView avatarView, TextView nameText, TextView levelText, TextView genderText,
      UserLevelLayout userLevelLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarView = avatarView;
    this.nameText = nameText;
    this.levelText = levelText;
    this.genderText = genderText;
    this.userLevelLayout = userLevelLayout;
  }
}

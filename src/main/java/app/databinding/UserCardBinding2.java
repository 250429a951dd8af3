/*
 * Abstract binding for a user card that exposes, as public final fields, an AgeSexLayout, an
 * action Button, a SimpleDraweeView avatar, a name TextView, a UserLevelLayout and a VipImageView.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.evleto.live.component.view.AgeSexLayout;
import com.evleto.live.component.view.UserLevelLayout;
import com.evleto.live.component.view.VipImageView;
import com.facebook.drawee.view.SimpleDraweeView;

public abstract class UserCardBinding2 extends ViewDataBinding {
  public final AgeSexLayout ageSex;

  public final Button actionButton;

  public final SimpleDraweeView avatar;

  public final TextView nameText;

  public final UserLevelLayout levelLayout;

  public final VipImageView vipBadge;

  /**
   * Forwards the binding component, root and local field count to ViewDataBinding first, then
   * stores the six views in parameter order without checks.
   */
  protected UserCardBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      AgeSexLayout ageSex, Button actionButton, SimpleDraweeView avatar, TextView nameText,
      UserLevelLayout levelLayout, VipImageView vipBadge) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ageSex = ageSex;
    this.actionButton = actionButton;
    this.avatar = avatar;
    this.nameText = nameText;
    this.levelLayout = levelLayout;
    this.vipBadge = vipBadge;
  }
}

/*
 * Binds a header layout with a title text, two round avatars inside a container, and a content
 * text, without any binding expressions. mapBindings fills six slots from VIEWS_WITH_IDS. The
 * private constructor passes five of them to the parent and keeps slot 0 as the ConstraintLayout
 * root. invalidateAll then schedules a bind pass that only clears the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evleto.live.component.view.CircleImageView;
import com.evleto.live.component.view.TextViewFixTouchConsume;

import resources.IdValues;

public class CircleTextBindingImpl extends ListHeaderBinding2 {
  private static final ViewDataBinding.IncludedLayouts INCLUDES =
      null;

  private static final SparseIntArray VIEWS_WITH_IDS;
  static {
      final SparseIntArray _sparseIntArray = new SparseIntArray();
      VIEWS_WITH_IDS = _sparseIntArray;
      _sparseIntArray.put(IdValues.headerText, 1);
      _sparseIntArray.put(IdValues.leftAvatar, 2);
      _sparseIntArray.put(IdValues.avatarContainer, 3);
      _sparseIntArray.put(IdValues.rightAvatar, 4);
      _sparseIntArray.put(IdValues.contentText, 5);
  }

  private long dirtyFlags = -1L;

  private final ConstraintLayout rootLayout;

  public CircleTextBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, INCLUDES, VIEWS_WITH_IDS));
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        dirtyFlags = 0;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  private CircleTextBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The parent takes the views in a different order than their slot numbers: left avatar from
    // slot 2, right avatar from slot 4, container from slot 3, content from slot 5 and header from
    // slot 1. A change to either order must keep the casts matched to the right slots.
    super(bindingComponent, root, 0
        , (CircleImageView) bindings[2]
        , (CircleImageView) bindings[4]
        , (LinearLayout) bindings[3]
        , (TextViewFixTouchConsume) bindings[5]
        , (TextView) bindings[1]
        );
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
}

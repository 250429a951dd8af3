/*
 * Binds a layout whose LinearLayout root holds an avatar image and a text view, with no binding
 * expressions, so its bind pass only clears the dirty state. The public constructor has
 * mapBindings collect the root and the two views listed in VIEWS_WITH_IDS into a three-slot array.
 * The private constructor then hands slots 1 and 2 to the parent, keeps slot 0 as the root and
 * schedules a first bind through invalidateAll.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evleto.live.component.view.CircleImageView;

import resources.IdValues;

public class AvatarTextBindingImpl extends CircleAvatarBinding {
  private static final ViewDataBinding.IncludedLayouts INCLUDES =
      null;

  private static final SparseIntArray VIEWS_WITH_IDS;
  static {
      final SparseIntArray _sparseIntArray = new SparseIntArray();
      VIEWS_WITH_IDS = _sparseIntArray;
      // Each value is a slot in the bindings array; slot 0 belongs to the root, so the listed
      // views start at 1.
      _sparseIntArray.put(IdValues.avatarImage, 1);
      _sparseIntArray.put(IdValues.contentText, 2);
  }

  private long dirtyFlags = -1L;

  private final LinearLayout rootLayout;

  public AvatarTextBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, INCLUDES, VIEWS_WITH_IDS));
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        // There is nothing to set, so clearing the flag is the whole pass, and hasPendingBindings
        // reports false afterwards.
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

  private AvatarTextBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (CircleImageView) bindings[1]
        , (TextView) bindings[2]
        );
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
}

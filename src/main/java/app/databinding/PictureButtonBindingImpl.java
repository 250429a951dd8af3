/*
 * Binds an item layout with a divider, a cover picture, a description text and an action button
 * inside a ConstraintLayout root, with no binding expressions. mapBindings fills five slots from
 * VIEWS_WITH_IDS. The private constructor passes slots 1 to 4 to the parent and keeps slot 0 as
 * rootLayout. invalidateAll then schedules a bind pass that just clears the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evleto.live.component.view.PictureView;

import resources.IdValues;

public class PictureButtonBindingImpl extends ItemButtonBinding {
  private static final ViewDataBinding.IncludedLayouts INCLUDES =
      null;

  private static final SparseIntArray VIEWS_WITH_IDS;
  static {
      final SparseIntArray _sparseIntArray = new SparseIntArray();
      VIEWS_WITH_IDS = _sparseIntArray;
      _sparseIntArray.put(IdValues.dividerView, 1);
      _sparseIntArray.put(IdValues.coverPicture, 2);
      _sparseIntArray.put(IdValues.descriptionText, 3);
      _sparseIntArray.put(IdValues.actionButton, 4);
  }

  private long dirtyFlags = -1L;

  private final ConstraintLayout rootLayout;

  public PictureButtonBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, INCLUDES, VIEWS_WITH_IDS));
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

  private PictureButtonBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The divider in slot 1 is passed as a plain View. The parent takes the picture first, then
    // the divider, the button and the text, so the slot numbers do not follow argument order.
    super(bindingComponent, root, 0
        , (PictureView) bindings[2]
        , (View) bindings[1]
        , (Button) bindings[4]
        , (TextView) bindings[3]
        );
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
}

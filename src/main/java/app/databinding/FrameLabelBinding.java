/*
 * Concrete binding for a layout whose root is a FrameLayout holding one text view. The public
 * constructor walks the root with mapBindings into a two-slot array, and the id table places the
 * label at slot 1. The private constructor hands that view to FrameTextBinding. Nothing is bound,
 * so a rebind only clears the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class FrameLabelBinding extends FrameTextBinding {

  /**
   * Starts with every bit set, so the binding reports pending work until the first
   * executeBindings.
   */
  private long dirtyFlags = -1L;

  private final FrameLayout frameLayout;

  public FrameLabelBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root,
        mapBindings(bindingComponent, root, 2, bindingInfo, sparseIds));
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      dirtyFlags = 0L;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return dirtyFlags != 0L;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      this.dirtyFlags = 1L;
    }
    requestRebind();
  }

  private static final ViewDataBinding.IncludedLayouts bindingInfo = null;

  private static final SparseIntArray sparseIds;
  static {
    sparseIds = new SparseIntArray();
    // Slot 0 is the root and the label takes slot 1, which is why mapBindings is given size 2.
    sparseIds.put(Resources2.IdValues.labelText, 1);
  }

  private FrameLabelBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (TextView) bindings[1]
    );
    this.frameLayout = (FrameLayout) bindings[0];
    // Clears the root's tag before setRootTag stores this binding on it.
    this.frameLayout.setTag(null);

    setRootTag(root);
    // Marks the binding dirty and schedules its first rebind, which has nothing to apply.
    invalidateAll();
  }
}

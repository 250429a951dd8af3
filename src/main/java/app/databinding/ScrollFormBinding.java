/*
 * Concrete binding whose root is a ScrollView holding a content text view and a confirm button.
 * The public constructor maps the root into three slots using the id table. The private
 * constructor passes slots 2 and 1 to ConfirmButtonBinding. Nothing is bound, so executeBindings
 * just clears the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ScrollFormBinding extends ConfirmButtonBinding {

  /**
   * Every bit is set, so hasPendingBindings reports true until the first rebind.
   */
  private long dirtyFlags = -1L;

  private final ScrollView scrollView;

  public ScrollFormBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root,
        mapBindings(bindingComponent, root, 3, bindingInfo, sparseIds));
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
    // Slot 0 is the root, so two ids need a three-slot mapBindings.
    sparseIds.put(Resources2.IdValues.contentText, 1);
    sparseIds.put(Resources2.IdValues.confirmButton, 2);
  }

  private ScrollFormBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The button at slot 2 is passed before the text at slot 1, following the base constructor's
    // order.
    super(bindingComponent, root, 0
        , (Button) bindings[2]
        , (TextView) bindings[1]
    );
    this.scrollView = (ScrollView) bindings[0];
    // Clears the root's tag before setRootTag stores this binding on it.
    this.scrollView.setTag(null);

    setRootTag(root);
    invalidateAll();
  }
}

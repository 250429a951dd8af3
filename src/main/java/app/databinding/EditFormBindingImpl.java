/*
 * Binds an edit form with title and content inputs, a counter text and a submit button inside a
 * ScrollView, with no binding expressions. Unlike the other implementations here, it keeps no root
 * field of its own. The ScrollView in slot 0 is the root and goes to the parent as
 * scrollContainer.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import resources.IdValues;

public class EditFormBindingImpl extends EditPanelBinding {
  private static final ViewDataBinding.IncludedLayouts INCLUDES =
      null;

  private static final SparseIntArray VIEWS_WITH_IDS;
  static {
      final SparseIntArray _sparseIntArray = new SparseIntArray();
      VIEWS_WITH_IDS = _sparseIntArray;
      _sparseIntArray.put(IdValues.titleEdit, 1);
      _sparseIntArray.put(IdValues.contentEdit, 2);
      _sparseIntArray.put(IdValues.countText, 3);
      _sparseIntArray.put(IdValues.submitButton, 4);
  }

  private long dirtyFlags = -1L;

  public EditFormBindingImpl(DataBindingComponent bindingComponent, View root) {
    // Five slots: the root plus the four views listed in VIEWS_WITH_IDS.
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

  private EditFormBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (Button) bindings[4]
        , (EditText) bindings[2]
        , (EditText) bindings[1]
        , (ScrollView) bindings[0]
        , (TextView) bindings[3]
        );
    // The root's binding tag is cleared through the parent field, because slot 0 is that same
    // ScrollView.
    this.scrollContainer.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
}

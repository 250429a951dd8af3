/*
 * Concrete binding whose root is a LinearLayout. The layout holds a header, an option row with a
 * switch, five label and value text pairs, and a bottom button. The public constructor fills a
 * fifteen-slot array with mapBindings, placing each id at the slot the table gives it. The private
 * constructor casts those slots into the arguments SettingsBinding3 takes. Nothing is bound, so
 * executeBindings only clears the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class LinearBinding extends SettingsBinding3 {

  /**
   * -1 sets every bit, so the binding counts as pending until its first rebind.
   */
  private long dirtyFlags = -1L;

  private final LinearLayout rootLayout2;

  public LinearBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root,
        mapBindings(bindingComponent, root, 15, bindingInfo, sparseIds));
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
    // Fourteen ids fill slots 1 to 14, and slot 0 stays for the root, matching the size 15 passed
    // to mapBindings.
    sparseIds.put(Resources2.IdValues.headerText, 1);
    sparseIds.put(Resources2.IdValues.optionLayout, 2);
    sparseIds.put(Resources2.IdValues.optionLabelText, 3);
    sparseIds.put(Resources2.IdValues.optionValueText, 4);
    sparseIds.put(Resources2.IdValues.optionSwitch, 5);
    sparseIds.put(Resources2.IdValues.detailLabelText, 6);
    sparseIds.put(Resources2.IdValues.detailValueText, 7);
    sparseIds.put(Resources2.IdValues.summaryLabelText, 8);
    sparseIds.put(Resources2.IdValues.summaryValueText, 9);
    sparseIds.put(Resources2.IdValues.statusLabelText, 10);
    sparseIds.put(Resources2.IdValues.statusValueText, 11);
    sparseIds.put(Resources2.IdValues.noteLabelText, 12);
    sparseIds.put(Resources2.IdValues.noteValueText, 13);
    sparseIds.put(Resources2.IdValues.bottomButton, 14);
  }

  private LinearBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The cast order follows the base constructor, not the slot numbers: slot 14, the bottom
    // button, goes first, and slot 1, the header, goes twelfth. Adding a view needs a new table
    // entry, a larger mapBindings size and an argument in the right place. A wrong index either
    // throws ClassCastException or quietly passes the wrong text view.
    super(bindingComponent, root, 0
        , (Button) bindings[14]
        , (ConstraintLayout) bindings[2]
        , (SwitchCompat) bindings[5]
        , (TextView) bindings[3]
        , (TextView) bindings[4]
        , (TextView) bindings[6]
        , (TextView) bindings[7]
        , (TextView) bindings[12]
        , (TextView) bindings[13]
        , (TextView) bindings[10]
        , (TextView) bindings[11]
        , (TextView) bindings[1]
        , (TextView) bindings[8]
        , (TextView) bindings[9]
    );
    this.rootLayout2 = (LinearLayout) bindings[0];
    // Clears the root's tag before setRootTag stores this binding on it.
    this.rootLayout2.setTag(null);

    setRootTag(root);
    invalidateAll();
  }
}

/*
 * Concrete binding for the six-text layout. It uses mapBindings to walk the inflated tree into an
 * array indexed by the id table below, then hands the six text views to the parent constructor.
 * There are no binding expressions. Dirty-state handling only tracks whether a rebind is pending:
 * invalidateAll marks it and requests a rebind, and executeBindings clears it. All access to
 * dirtyFlags is synchronized on the instance.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import res.R;

public class SixTextBindingImpl extends SixTextBinding {
  /**
   * Null because the layout has no included layouts for mapBindings to resolve.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;

  private final ConstraintLayout rootLayout;

  /**
   * Starts as -1, all bits set, so hasPendingBindings reports true even before the constructor's
   * invalidateAll replaces it with 1.
   */
  private long dirtyFlags = -1L;

  // View ids mapped to their index in the bindings array
  static {
    // Index 0 is reserved for the root, so the six ids take slots 1 through 6. The slots do not
    // follow the name order: fourth_text is 3 and third_text is 4, and sixth_text is 5 and
    // fifth_text is 6.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.first_text, 1);
    sViewsWithIds.put(R.id.second_text, 2);
    sViewsWithIds.put(R.id.fourth_text, 3);
    sViewsWithIds.put(R.id.third_text, 4);
    sViewsWithIds.put(R.id.sixth_text, 5);
    sViewsWithIds.put(R.id.fifth_text, 6);
  }

  public SixTextBindingImpl(DataBindingComponent bindingComponent, View view) {
    // The array size of 7 covers the root at index 0 plus the six mapped text views.
    this(bindingComponent, view, mapBindings(bindingComponent, view, 7, sIncludes, sViewsWithIds));
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      // No expressions are bound, so executing only clears the pending flag. The lock pairs with
      // the writes in invalidateAll and the reads in hasPendingBindings.
      dirtyFlags = 0L;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      // Any nonzero value counts as pending: 1 after invalidateAll, or -1 before the constructor
      // ran it.
      if(dirtyFlags != 0L) {
        return true;
      }
      return false;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Sets the flag under the lock before requestRebind, so a rebind scheduled by that call
      // always sees pending work.
      dirtyFlags = 1L;
    }
    requestRebind();
  }

  private SixTextBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
    // Passes 0 observed local fields. The indices undo the table's order: thirdText gets
    // bindings[4], fourthText gets bindings[3], fifthText gets bindings[6] and sixthText gets
    // bindings[5], so each field matches its id.
    super(bindingComponent, view, 0
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[5]
        );
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Clears the tag that the mapping step read from the root, so the view is left with no
    // data-binding marker tag.
    this.rootLayout.setTag(null);
    // Associates this binding with the root view, so the binding can later be retrieved from that
    // view.
    setRootTag(view);
    // Runs last, after every field is set, so the first scheduled rebind sees a fully built
    // binding.
    invalidateAll();
  }
}

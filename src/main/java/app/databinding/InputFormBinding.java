/*
 * Gives typed access to the title, input field, tip, buttons and close image of a dialog laid out
 * in a ConstraintLayout. All of them are found by id in one walk of the view tree. No values are
 * bound, so invalidateAll and executeBindings only set and clear a single dirty bit.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import resources.IdValues;

public class InputFormBinding extends InputDialogBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final ConstraintLayout mRoot;
    private long mDirtyFlags;

    public InputFormBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }

        this.requestRebind();
    }

    private InputFormBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 is the inner dialog layout, which is separate from the root ConstraintLayout in
        // slot 0. The superclass takes the two buttons in slots 5 and 6 before the layout and the
        // text views, so the argument order does not follow slot order.
        super(bindingComponent, root, 0, (MaterialButton) bindings[5], (MaterialButton) bindings[6], (ConstraintLayout) bindings[1], (EditText) bindings[3], (ImageView) bindings[7], (TextView) bindings[2], (TextView) bindings[4]);
        // invalidateAll replaces the -1 straight away with its single bit.
        this.mDirtyFlags = -1L;
        this.mRoot = (ConstraintLayout) bindings[0];
        this.mRoot.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(IdValues.dialogLayout, 1);
        sViewsWithIds.put(IdValues.titleText, 2);
        sViewsWithIds.put(IdValues.inputEdit, 3);
        sViewsWithIds.put(IdValues.tipText, 4);
        sViewsWithIds.put(IdValues.primaryButton, 5);
        sViewsWithIds.put(IdValues.secondaryButton, 6);
        sViewsWithIds.put(IdValues.closeImage, 7);
    }
}

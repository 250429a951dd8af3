/*
 * Binds a ConstraintLayout holding a TextNumView, five texts, a Guideline and a plain line View to
 * GuidelineBinding, without binding data. The static table assigns the eight ids to slots 1 to 8,
 * and the constructor casts those slots in superclass order. The dirty flag is set by
 * invalidateAll and cleared by executeBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.evleto.live.component.view.TextNumView;

public class TextNumBinding extends GuidelineBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;
    private final ConstraintLayout mRoot;

    static {
        sIncludes = null;
        (sViewsWithIds = new SparseIntArray()).put(Resources2.IdValues.textNumView, 1);
        TextNumBinding.sViewsWithIds.put(Resources2.IdValues.numText1, 2);
        TextNumBinding.sViewsWithIds.put(Resources2.IdValues.numText2, 3);
        TextNumBinding.sViewsWithIds.put(Resources2.IdValues.numText3, 4);
        TextNumBinding.sViewsWithIds.put(Resources2.IdValues.numGuideline, 5);
        TextNumBinding.sViewsWithIds.put(Resources2.IdValues.numText4, 6);
        TextNumBinding.sViewsWithIds.put(Resources2.IdValues.numText5, 7);
        TextNumBinding.sViewsWithIds.put(Resources2.IdValues.numLineView, 8);
    }

    public TextNumBinding(final androidx.databinding.DataBindingComponent bindingComponent, final View view) {
        // Nine slots: the root at 0 plus the eight ids.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 9, TextNumBinding.sIncludes, TextNumBinding.sViewsWithIds));
    }

    private TextNumBinding(final androidx.databinding.DataBindingComponent bindingComponent, final View view, final Object[] array) {
        // Superclass order differs from slot order: the line View (slot 8) and the Guideline (slot
        // 5) come first, and the texts follow as slots 4, 3, 6, 2 and 7.
        super(bindingComponent, view, 0, (View) array[8], (Guideline) array[5], (TextNumView) array[1], (TextView) array[4], (TextView) array[3], (TextView) array[6], (TextView) array[2], (TextView) array[7]);
        this.mDirtyFlags = -1L;
        this.mRoot = (ConstraintLayout) array[0];
        this.mRoot.setTag(null);
        this.setRootTag(view);
        this.invalidateAll();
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
            // Setting the flag before requestRebind makes hasPendingBindings report true until the
            // scheduled pass clears it.
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }
}

/*
 * Binds a ConstraintLayout screen with a headline text and picture, note, title and sub texts, and
 * a primary and a secondary button, passing them to ButtonsBinding without binding data. The
 * static id table decides which slot of the mapped array each view lands in. The constructor casts
 * those slots in the order the superclass expects. The only runtime state is the dirty flag, set
 * by invalidateAll and cleared by executeBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.evleto.live.component.view.PictureView;

public class ButtonPictureBinding2 extends ButtonsBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;
    private final ConstraintLayout mRoot;

    static {
        sIncludes = null;
        (sViewsWithIds = new SparseIntArray()).put(Resources2.IdValues.headlineText, 1);
        ButtonPictureBinding2.sViewsWithIds.put(Resources2.IdValues.headlinePicture, 2);
        ButtonPictureBinding2.sViewsWithIds.put(Resources2.IdValues.noteText, 3);
        ButtonPictureBinding2.sViewsWithIds.put(Resources2.IdValues.titleText, 4);
        ButtonPictureBinding2.sViewsWithIds.put(Resources2.IdValues.subText, 5);
        ButtonPictureBinding2.sViewsWithIds.put(Resources2.IdValues.secondaryButton, 6);
        ButtonPictureBinding2.sViewsWithIds.put(Resources2.IdValues.primaryButton, 7);
    }

    public ButtonPictureBinding2(final androidx.databinding.DataBindingComponent bindingComponent, final View view) {
        // Eight slots: the root at 0 plus the seven ids above. Adding a view needs a new id entry,
        // a larger count here and a new argument in the super call.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 8, ButtonPictureBinding2.sIncludes, ButtonPictureBinding2.sViewsWithIds));
    }

    private ButtonPictureBinding2(final androidx.databinding.DataBindingComponent bindingComponent, final View view, final Object[] array) {
        // Arguments follow the superclass parameter order, not slot order: the primary button
        // comes from slot 7 and the secondary from slot 6. A view of another type at a slot throws
        // ClassCastException here.
        super(bindingComponent, view, 0, (Button) array[7], (Button) array[6], (PictureView) array[2], (TextView) array[1], (TextView) array[5], (TextView) array[3], (TextView) array[4]);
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
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }
}

/*
 * Holds the root and five views of the preview layout, found by id at construction so callers can
 * set them directly; it tracks a single dirty bit and has no expressions, so a rebind only clears
 * that bit.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evleto.live.component.view.PictureView;

/**
 * Binding of the live_preview layout (the broadcaster's step before going live): its views by id; it binds no
 * variables.
 */
public class LivePreviewBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null, so mapBindings records only the root; this is why the five named views are looked up
     * with findViewById in the constructor.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    // views
    @NonNull
    private final View mboundView0;
    @NonNull
    public final PictureView previewCover;
    @NonNull
    public final EditText previewTitle;
    @NonNull
    public final TextView previewNotice;
    @NonNull
    public final TextView previewMode;
    @NonNull
    public final Button previewStart;
    /**
     * -1 marks every bit dirty until invalidateAll in the constructor sets the value to 0x1.
     */
    private long mDirtyFlags = -1L;

    public LivePreviewBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private LivePreviewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mboundView0 = (View) bindings[0];
        this.mboundView0.setTag(null);
        // Each lookup runs once, here, and searches the whole tree under root for the first view
        // with that id; the field keeps that view for the binding's lifetime.
        this.previewCover = root.findViewById(R.id.previewCover);
        this.previewTitle = root.findViewById(R.id.previewTitle);
        this.previewNotice = root.findViewById(R.id.previewNotice);
        this.previewMode = root.findViewById(R.id.previewMode);
        this.previewStart = root.findViewById(R.id.previewStart);
        setRootTag(root);
        // Sets the flag to 0x1 and asks for a rebind, which ends in executeBindings clearing it,
        // since no expressions read these views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}

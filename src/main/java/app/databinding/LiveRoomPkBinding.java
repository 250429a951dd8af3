/*
 * Binds a score-duel layout: a heading, two sides each with a picture, name, icon and score text,
 * a progress bar between them, and a list area with an empty-state view and a load-more list. The
 * located views go to the PkProgressBinding superclass in its own argument order. No view values
 * are set here. invalidateAll sets a dirty flag and requests a rebind, and executeBindings clears
 * it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

public class LiveRoomPkBinding extends PkProgressBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Fifteen id entries fill slots 1 to 15, and the LinearLayout root in slot 0 is found by tag,
     * which is why the array size is 16.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(app.res.ResourceIds.headingText, 1);
        sViewsWithIds.put(app.res.ResourceIds.pkLayout, 2);
        sViewsWithIds.put(app.res.ResourceIds.pkGuideline, 3);
        sViewsWithIds.put(app.res.ResourceIds.leftPicture, 4);
        sViewsWithIds.put(app.res.ResourceIds.leftNameText, 5);
        sViewsWithIds.put(app.res.ResourceIds.leftIcon, 6);
        sViewsWithIds.put(app.res.ResourceIds.rightPicture, 7);
        sViewsWithIds.put(app.res.ResourceIds.rightNameText, 8);
        sViewsWithIds.put(app.res.ResourceIds.rightIcon, 9);
        sViewsWithIds.put(app.res.ResourceIds.pkProgressBar, 10);
        sViewsWithIds.put(app.res.ResourceIds.leftScoreText, 11);
        sViewsWithIds.put(app.res.ResourceIds.rightScoreText, 12);
        sViewsWithIds.put(app.res.ResourceIds.listContainer, 13);
        sViewsWithIds.put(app.res.ResourceIds.emptyLayout, 14);
        sViewsWithIds.put(app.res.ResourceIds.recyclerView, 15);
    }

    private final LinearLayout mRoot;
    /**
     * Starts at -1, and the constructor's invalidateAll sets it to 1.
     */
    private long mDirtyFlags = -1L;

    public LiveRoomPkBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    private LiveRoomPkBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order is by the superclass parameters. Layout parts (slots 2, 14, 13, 3) come first,
        // then left and right pictures and icons, the progress bar, the list, the name and score
        // texts, and finally the heading (slot 1).
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (com.evleto.live.component.view.EmptyLayout) bindings[14]
            , (android.widget.FrameLayout) bindings[13]
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            , (com.evleto.live.component.view.PictureView) bindings[4]
            , (android.widget.ImageView) bindings[6]
            , (com.evleto.live.component.view.PictureView) bindings[7]
            , (android.widget.ImageView) bindings[9]
            , (com.evleto.live.component.view.PkProgressBar) bindings[10]
            , (com.evleto.live.component.view.LoadMoreRecyclerView) bindings[15]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[1]
        );
        this.mRoot = (LinearLayout) bindings[0];
        // Only the root carries a binding tag in this layout, so it is the only tag to clear.
        this.mRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }


}

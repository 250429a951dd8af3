/*
 * Binds a ConstraintLayout-rooted layout to three picture views and four text views, all exposed
 * through FourPictureBinding. mapBindings fills 8 slots from viewIdMap. The private constructor
 * casts each into the superclass's references, keeps the root, clears its tag, attaches this
 * binding and calls invalidateAll. executeBindings then only clears dirtyFlags, the sole state
 * hasPendingBindings looks at.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evleto.live.component.view.PictureView;

public class UserInfoBinding2 extends FourPictureBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewIdMap;

    /**
     * Every bit set, so a new binding reports pending work.
     */
    private long dirtyFlags = -1;
    @NonNull
    private final ConstraintLayout rootLayout;

    static {
        includes = null;
        viewIdMap = new SparseIntArray();
        // Three picture ids take slots 1, 2 and 6; the texts take 3, 4, 5 and 7.
        viewIdMap.put(Resources2.IdValues.pictureView, 1);
        viewIdMap.put(Resources2.IdValues.avatarView, 2);
        viewIdMap.put(Resources2.IdValues.nameText, 3);
        viewIdMap.put(Resources2.IdValues.subtitleText, 4);
        viewIdMap.put(Resources2.IdValues.titleText, 5);
        viewIdMap.put(Resources2.IdValues.largePictureView, 6);
        viewIdMap.put(Resources2.IdValues.infoText, 7);
    }

    public UserInfoBinding2(DataBindingComponent bindingComponent, View root) {
        // 8 is the root plus the seven mapped ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, includes, viewIdMap));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Written under the lock shared with executeBindings and hasPendingBindings;
            // requestRebind runs after it is released.
            dirtyFlags = 1;
        }
        requestRebind();
    }

    private UserInfoBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass order starts with largePictureView (slot 6), then avatarView (2) and
        // pictureView (1). A type mismatch at any id throws ClassCastException here.
        super(bindingComponent, root, 0,
                (PictureView) bindings[6],
                (PictureView) bindings[2],
                (PictureView) bindings[1],
                (TextView) bindings[4],
                (TextView) bindings[7],
                (TextView) bindings[3],
                (TextView) bindings[5]
        );
        // Slot 0 is the root; its mapping tag is cleared before this binding is attached to it.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

}

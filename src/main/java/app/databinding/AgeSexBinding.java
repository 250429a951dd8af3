/*
 * Binds a ConstraintLayout-rooted layout to a header, avatar, name, age/sex view, time label and
 * button, all held by AgeSexButtonBinding. mapBindings fills a 7-slot array from viewIdMap. The
 * private constructor casts those slots into the superclass's typed references, tags the root with
 * this binding and requests a first rebind. executeBindings only zeroes dirtyFlags, so a rebind
 * pass changes no view; the flag just records whether one is still pending.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class AgeSexBinding extends AgeSexButtonBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewIdMap;

    /**
     * All bits set, so a new binding reports pending work until executeBindings runs once.
     */
    private long dirtyFlags = -1;
    @NonNull
    private final ConstraintLayout rootLayout;

    static {
        includes = null;
        viewIdMap = new SparseIntArray();
        // The slot numbers, not the ids, decide array positions; position 0 is kept for the root.
        viewIdMap.put(Resources2.IdValues.headerText, 1);
        viewIdMap.put(Resources2.IdValues.avatarView, 2);
        viewIdMap.put(Resources2.IdValues.nameText, 3);
        viewIdMap.put(Resources2.IdValues.ageSexView, 4);
        viewIdMap.put(Resources2.IdValues.timeLabel, 5);
        viewIdMap.put(Resources2.IdValues.profileButton, 6);
    }

    public AgeSexBinding(DataBindingComponent bindingComponent, View root) {
        // 7 is the root slot plus the six mapped ids, so it has to grow along with viewIdMap.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, includes, viewIdMap));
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
            // Written under the lock so that executeBindings and hasPendingBindings see a
            // consistent value; requestRebind runs after the lock is released.
            dirtyFlags = 1;
        }
        requestRebind();
    }

    private AgeSexBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes the views in its own order: for example, ageSexView from slot 4
        // comes first and headerText from slot 1 fourth. A cast throws ClassCastException if the
        // layout holds another type at that id.
        super(bindingComponent, root, 0,
                (com.evleto.live.component.view.AgeSexLayout) bindings[4],
                (Button) bindings[6],
                (com.evleto.live.component.view.PictureView) bindings[2],
                (TextView) bindings[1],
                (TextView) bindings[3],
                (TextView) bindings[5]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

}

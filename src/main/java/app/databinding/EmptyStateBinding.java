/*
 * Binds a group-list layout and hides its empty-state view while the expanded flag is set. The
 * constructors map the view tree into ten slots. They pass eight of the slots up to the parent
 * class and keep the root and the empty layout in private fields. setExpanded and invalidateAll
 * set bits in dirtyFlags and ask for a rebind. executeBindings takes and clears those bits and
 * then sets the empty layout's visibility.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

public class EmptyStateBinding extends GroupListBinding   {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds;
    // view ids mapped to their index in the bindings array
    static {
        // Each id goes to a fixed slot. Slots 0 and 1 are not listed here; they hold the root and
        // the empty layout, which the constructor reads and whose tags it clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(Resources2.IdValues.groupListGroupTwo, 2);
        sViewsWithIds.put(Resources2.IdValues.groupListGroupOne, 3);
        sViewsWithIds.put(Resources2.IdValues.groupListTextFour, 4);
        sViewsWithIds.put(Resources2.IdValues.groupListTextThree, 5);
        sViewsWithIds.put(Resources2.IdValues.groupListListTwo, 6);
        sViewsWithIds.put(Resources2.IdValues.groupListTextTwo, 7);
        sViewsWithIds.put(Resources2.IdValues.groupListTextOne, 8);
        sViewsWithIds.put(Resources2.IdValues.groupListListOne, 9);
    }

    /**
     * Starts with every bit set. The constructor's invalidateAll then replaces it with 0x2, the
     * full-refresh bit.
     */
    private long dirtyFlags = -1L;

    public EmptyStateBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private EmptyStateBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from parameter order. groupListGroupOne sits in slot 3 but is the
        // first Group argument, and groupListListOne in slot 9 is the first list.
        super(bindingComponent, root, (0), (androidx.constraintlayout.widget.Group)bindings[3]
            , (androidx.constraintlayout.widget.Group)bindings[2]
            , (androidx.recyclerview.widget.RecyclerView)bindings[9]
            , (androidx.recyclerview.widget.RecyclerView)bindings[6]
            , (android.widget.TextView)bindings[8]
            , (android.widget.TextView)bindings[7]
            , (android.widget.TextView)bindings[5]
            , (android.widget.TextView)bindings[4]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.evleto.live.component.view.EmptyLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Sets the full-refresh bit, so the first pass sets the empty layout's visibility even if
        // setExpanded is never called.
        invalidateAll();
    }

    private final com.evleto.live.component.view.EmptyLayout mboundView1;
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;


    /**
     * Sets the variable expanded to the given {@param value}.
     * @param value  Value to which expanded will be set.
     */
    @Override
    public void setExpanded(boolean value) {
        this.expanded = value;
        synchronized(this) {
            dirtyFlags |= 0x1;
        }
        notifyPropertyChanged(4);

        super.requestRebind();
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a setter that runs during this pass sets
            // bits that survive for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean expanded = this.expanded;
        int mboundView1GoneInt0 = 0;
        //读局部变量,此处是根据变量标记来动态刷新UI控件的
        if ((dirtyFlags & 0x3L) != 0) {

            // 8 is View.GONE and 0 is View.VISIBLE. expanded true hides the empty layout, and
            // false shows it.
            mboundView1GoneInt0 = ((expanded)) ? (8) : (0);
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            //set to view
            this.mboundView1.setVisibility(mboundView1GoneInt0);
        }
    }
    //外部变量是否更新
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
            // This assignment replaces the bits instead of ORing them, so a pending 0x1 is
            // dropped. No update is lost, since the 0x3 mask also matches 0x2.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }


}

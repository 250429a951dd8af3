/*
 * Connects the layout to two variables, a selected flag and a click listener, tracked as bits in
 * one dirty mask. The constructor maps fifteen tagged views, hands fourteen of them to the
 * ProfileBinding3 constructor, clears their tags and calls invalidateAll. Each setter stores its
 * value, sets its own bit and requests a rebind. executeBindings later snapshots and resets the
 * mask under the lock and reapplies only what the snapshot marks, so a bit set during a pass stays
 * set for the next one.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of the guard_list_fragment layout for ProfileBinding3. Every view is found by its binding
 * tag.
 */
public class GuardListFragmentBinding extends ProfileBinding3 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    // views
    @NonNull
    private final android.view.ViewGroup mboundView0;
    // dirty flags: one bit per variable, then 0x4L for a full rebind
    private long mDirtyFlags = -1L;

    public GuardListFragmentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Slot 0 is the root and slots 1 to 14 are the views in the order the constructor passes
        // them on, so the count of 15 must grow with any view added to that list.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    private GuardListFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast fixes the type the tagged view must have, and a mismatch throws
        // ClassCastException while the binding is built. The 0 tells the base class there are no
        // observable fields to watch.
        super(bindingComponent, root, 0
            , (com.evleto.live.component.view.AgeSexLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (com.evleto.live.component.view.PictureView) bindings[3]
            , (com.evleto.live.component.view.LoadMoreRecyclerView) bindings[4]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[5]
            , (android.widget.Button) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.view.View) bindings[13]
            , (android.view.View) bindings[14]
        );
        // The root is kept here, while the other views are inherited fields filled by the super
        // call above.
        this.mboundView0 = (android.view.ViewGroup) bindings[0];
        this.mboundView0.setTag(null);
        this.ageSexLayout.setTag(null);
        this.profileLayout.setTag(null);
        this.avatarPicture.setTag(null);
        this.postList.setTag(null);
        this.refreshLayout.setTag(null);
        this.followButton.setTag(null);
        this.nameText.setTag(null);
        this.ageText.setTag(null);
        this.sexText.setTag(null);
        this.levelText.setTag(null);
        this.signText.setTag(null);
        this.cityText.setTag(null);
        this.topDivider.setTag(null);
        this.bottomDivider.setTag(null);
        // setRootTag lets the binding be found from its root view. invalidateAll comes last, after
        // every field is assigned, because the rebind it schedules reads those fields.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only the full-rebind bit, replacing any variable bits. 0x4 alone is enough
            // because executeBindings tests it through the 0x6 mask.
            mDirtyFlags = 0x4L;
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
    public void setSelected(boolean value) {
        // The value is stored before the bit is set under the lock, so a rebind that sees the bit,
        // taking the same lock, also sees the new value.
        this.selected = value;
        synchronized (this) {
            // Bit 0x1 marks selected. executeBindings tests only 0x6, so with a mask of 0x1 alone
            // the rebind changes no views.
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    public void setClickListener(android.view.View.OnClickListener value) {
        this.clickListener = value;
        synchronized (this) {
            // Bit 0x2 marks clickListener. The |= keeps any bits already pending, so a 0x1 left by
            // setSelected becomes 0x3.
            mDirtyFlags |= 0x2L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The snapshot and reset happen under the lock, so a setter's bit is either caught
            // here or left set for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // clickListener goes to every view a tap can reach; the listener tells them apart by id.
        if ((dirtyFlags & 0x6L) != 0) {
            // The block runs when the listener changed or a full rebind is due, since 0x2 & 0x6
            // and 0x4 & 0x6 are both nonzero. ageSexLayout, profileLayout, postList and
            // refreshLayout are not given the listener.
            this.avatarPicture.setOnClickListener(clickListener);
            this.followButton.setOnClickListener(clickListener);
            this.nameText.setOnClickListener(clickListener);
            this.ageText.setOnClickListener(clickListener);
            this.sexText.setOnClickListener(clickListener);
            this.levelText.setOnClickListener(clickListener);
            this.signText.setOnClickListener(clickListener);
            this.cityText.setOnClickListener(clickListener);
            this.topDivider.setOnClickListener(clickListener);
            this.bottomDivider.setOnClickListener(clickListener);
        }
    }
}

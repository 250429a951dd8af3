/*
 * Looks up the views of one inflated layout once through mapBindings(). The root ConstraintLayout
 * lands in slot 0, and each id listed in sViewsWithIds lands in its slot from 1 to 36. The private
 * constructor passes each of slots 1 to 36 to the superclass exactly once, in the superclass
 * parameter order. It then tags the root and schedules a first pass. Only mDirtyFlags is tracked:
 * invalidateAll() sets 0x1, hasPendingBindings() reports it, and executeBindings() clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for a profile header layout. It has no variables, so only the full pass from invalidateAll() marks
 * it dirty, and executeBindings() does no view work.
 */
public class ProfileHeaderBinding extends UserProfileBinding5 {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array mapBindings() returns. A new id needs a free slot
     * and a count in the public constructor large enough to hold it.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(Resources2.IdValues.avatarImage, 1);
        sViewsWithIds.put(Resources2.IdValues.avatarFrame, 2);
        sViewsWithIds.put(Resources2.IdValues.nameText, 3);
        sViewsWithIds.put(Resources2.IdValues.ageSexLayout, 4);
        sViewsWithIds.put(Resources2.IdValues.levelLayout, 5);
        sViewsWithIds.put(Resources2.IdValues.statusIcon, 6);
        sViewsWithIds.put(Resources2.IdValues.statusContainer, 7);
        sViewsWithIds.put(Resources2.IdValues.beautyView, 8);
        sViewsWithIds.put(Resources2.IdValues.idText, 9);
        sViewsWithIds.put(Resources2.IdValues.vipIcon, 10);
        sViewsWithIds.put(Resources2.IdValues.badgeIcon, 11);
        sViewsWithIds.put(Resources2.IdValues.markIcon, 12);
        sViewsWithIds.put(Resources2.IdValues.introText, 13);
        sViewsWithIds.put(Resources2.IdValues.medalContainer, 14);
        sViewsWithIds.put(Resources2.IdValues.medalFlow, 15);
        sViewsWithIds.put(Resources2.IdValues.medalIcon1, 16);
        sViewsWithIds.put(Resources2.IdValues.medalIcon2, 17);
        sViewsWithIds.put(Resources2.IdValues.medalIcon3, 18);
        sViewsWithIds.put(Resources2.IdValues.medalIcon4, 19);
        sViewsWithIds.put(Resources2.IdValues.medalIcon5, 20);
        sViewsWithIds.put(Resources2.IdValues.medalIcon6, 21);
        sViewsWithIds.put(Resources2.IdValues.medalArrow, 22);
        sViewsWithIds.put(Resources2.IdValues.labelText, 23);
        sViewsWithIds.put(Resources2.IdValues.countText, 24);
        sViewsWithIds.put(Resources2.IdValues.rankText, 25);
        sViewsWithIds.put(Resources2.IdValues.rankPicture, 26);
        sViewsWithIds.put(Resources2.IdValues.fansContainer, 27);
        // avatarImage5 down to avatarImage1 take slots 28 to 32 in reverse. The constructor passes
        // them as slots 32, 31, 30, 29, 28, so avatarImage1 goes first.
        sViewsWithIds.put(Resources2.IdValues.avatarImage5, 28);
        sViewsWithIds.put(Resources2.IdValues.avatarImage4, 29);
        sViewsWithIds.put(Resources2.IdValues.avatarImage3, 30);
        sViewsWithIds.put(Resources2.IdValues.avatarImage2, 31);
        sViewsWithIds.put(Resources2.IdValues.avatarImage1, 32);
        sViewsWithIds.put(Resources2.IdValues.headerBarrier, 33);
        sViewsWithIds.put(Resources2.IdValues.sectionTitle, 34);
        sViewsWithIds.put(Resources2.IdValues.divider, 35);
        sViewsWithIds.put(Resources2.IdValues.listView, 36);
    }
    private final ConstraintLayout mboundView0;

    public ProfileHeaderBinding(DataBindingComponent bindingComponent, View root) {
        // 37 slots hold indices 0 to 36, the highest slot in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 37, sIncludes, sViewsWithIds));
    }
    private ProfileHeaderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order follows the superclass parameters, not slot numbers: slot 4 goes first and
        // slot 1 (avatarImage) is the eighth argument. Changing either side means reordering to
        // match by type and position.
        super(bindingComponent, root, 0
            , (com.evleto.live.component.view.AgeSexLayout) bindings[4]
            , (androidx.constraintlayout.widget.Barrier) bindings[33]
            , (com.evleto.live.component.view.BeautyView) bindings[8]
            , (com.evleto.live.component.view.PointConstraintLayout) bindings[27]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (androidx.constraintlayout.helper.widget.Flow) bindings[15]
            , (android.widget.ImageView) bindings[11]
            , (com.evleto.live.component.view.CircleImageView) bindings[1]
            , (com.evleto.live.component.view.CircleImageView) bindings[32]
            , (com.evleto.live.component.view.CircleImageView) bindings[31]
            , (com.evleto.live.component.view.CircleImageView) bindings[30]
            , (com.evleto.live.component.view.CircleImageView) bindings[29]
            , (com.evleto.live.component.view.CircleImageView) bindings[28]
            , (com.evleto.live.component.view.PictureView) bindings[2]
            , (com.evleto.live.component.view.VipImageView) bindings[10]
            , (com.evleto.live.component.view.PictureView) bindings[26]
            , (android.widget.ImageView) bindings[12]
            , (com.evleto.live.component.view.CircleImageView) bindings[16]
            , (com.evleto.live.component.view.CircleImageView) bindings[17]
            , (com.evleto.live.component.view.CircleImageView) bindings[18]
            , (com.evleto.live.component.view.CircleImageView) bindings[19]
            , (com.evleto.live.component.view.CircleImageView) bindings[20]
            , (com.evleto.live.component.view.CircleImageView) bindings[21]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.FrameLayout) bindings[7]
            , (android.view.View) bindings[35]
            , (androidx.recyclerview.widget.RecyclerView) bindings[36]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[9]
            , (com.evleto.live.component.view.UserLevelLayout) bindings[5]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's tag used by mapBindings(); setRootTag() then links the root view to
        // this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Called last, so the pass it schedules runs only after every field is assigned.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        // No view is written. Clearing under the lock makes hasPendingBindings() false until the
        // next invalidateAll().
        synchronized(this) {
            mDirtyFlags = 0x0L;
        }
    }
    @Override
    public boolean hasPendingBindings() {
        // Reads under the same lock that the writers take, so it sees a completed update.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces any earlier bits rather than adding to them; 0x1 is the only bit this class
            // uses.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

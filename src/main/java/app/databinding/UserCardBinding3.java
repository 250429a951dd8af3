/*
 * Binds a user card layout of thirty-eight views. The constructor locates them, passes thirty-six
 * to the parent class and keeps the FrameLayout root and a StickyLayout here. The one bound value
 * is expanded, written by setExpanded, which shows either the sticky layout or the empty layout.
 * setExpanded raises bit 0x1 and invalidateAll raises the full-refresh bit 0x2. executeBindings
 * reads both from a locked snapshot of dirtyFlags before applying visibilities.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evleto.live.base.view.StickyLayout;
import com.evleto.live.component.view.AgeSexLayout;
import com.evleto.live.component.view.BeautyView;
import com.evleto.live.component.view.CircleImageView;
import com.evleto.live.component.view.EmptyLayout;
import com.evleto.live.component.view.PictureView;
import com.evleto.live.component.view.PointConstraintLayout;
import com.evleto.live.component.view.UserLevelLayout;
import com.evleto.live.component.view.VipImageView;

public class UserCardBinding3 extends app.databinding.UserCardBindingBase {

    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;

    /**
     * Slots 3 to 37 come from view ids. Slots 0 to 2, which hold the root, the empty layout and
     * the sticky layout, come from binding tags.
     */
    private static final android.util.SparseIntArray VIEWS_WITH_IDS = new android.util.SparseIntArray();

    static {
        VIEWS_WITH_IDS.put(app.R.id.userImageGrid1, 3);
        VIEWS_WITH_IDS.put(app.R.id.userLevelIcon, 4);
        VIEWS_WITH_IDS.put(app.R.id.nameText, 5);
        VIEWS_WITH_IDS.put(app.R.id.ageSexLayout, 6);
        VIEWS_WITH_IDS.put(app.R.id.userLevelLayout, 7);
        VIEWS_WITH_IDS.put(app.R.id.imageFrameLayout, 8);
        VIEWS_WITH_IDS.put(app.R.id.beautyView, 9);
        VIEWS_WITH_IDS.put(app.R.id.userAffectionView, 10);
        VIEWS_WITH_IDS.put(app.R.id.crownView, 11);
        VIEWS_WITH_IDS.put(app.R.id.borderView, 12);
        VIEWS_WITH_IDS.put(app.R.id.leftIconView, 13);
        VIEWS_WITH_IDS.put(app.R.id.rightIconView, 14);
        VIEWS_WITH_IDS.put(app.R.id.layoutView, 15);
        VIEWS_WITH_IDS.put(app.R.id.liveStatusFlow, 16);
        VIEWS_WITH_IDS.put(app.R.id.userImageGrid2, 17);
        VIEWS_WITH_IDS.put(app.R.id.userImageGrid3, 18);
        VIEWS_WITH_IDS.put(app.R.id.userImageGrid4, 19);
        VIEWS_WITH_IDS.put(app.R.id.userImageGrid5, 20);
        VIEWS_WITH_IDS.put(app.R.id.userImageGrid6, 21);
        VIEWS_WITH_IDS.put(app.R.id.userImageGrid7, 22);
        VIEWS_WITH_IDS.put(app.R.id.userImageGrid8, 23);
        VIEWS_WITH_IDS.put(app.R.id.beginnerCloseIcon, 24);
        VIEWS_WITH_IDS.put(app.R.id.bottomText, 25);
        VIEWS_WITH_IDS.put(app.R.id.locationView, 26);
        VIEWS_WITH_IDS.put(app.R.id.previewPicture, 27);
        VIEWS_WITH_IDS.put(app.R.id.imagePreviews, 28);
        VIEWS_WITH_IDS.put(app.R.id.userImageGrid4Container, 29);
        VIEWS_WITH_IDS.put(app.R.id.userImageGrid8Container, 30);
        VIEWS_WITH_IDS.put(app.R.id.userImageGrid7Container, 31);
        VIEWS_WITH_IDS.put(app.R.id.userImageGrid6Container, 32);
        VIEWS_WITH_IDS.put(app.R.id.userImageGrid5Container, 33);
        VIEWS_WITH_IDS.put(app.R.id.barrier, 34);
        VIEWS_WITH_IDS.put(app.R.id.gameTopicText, 35);
        VIEWS_WITH_IDS.put(app.R.id.introView, 36);
        VIEWS_WITH_IDS.put(app.R.id.topicList, 37);
    }
    // views
    private final android.widget.FrameLayout rootLayout;
    /**
     * Not handed to the parent class; it is held here for the expanded toggle.
     */
    private final com.evleto.live.base.view.StickyLayout stickyLayout;

    public UserCardBinding3(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Thirty-eight slots, indices 0 to 37.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 38, INCLUDES, VIEWS_WITH_IDS));
    }

    private UserCardBinding3(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's order. A slot index in the wrong position
        // would put the wrong view into a field or throw ClassCastException.
        super(bindingComponent, root, 0
                , (AgeSexLayout) bindings[6]
                , (Barrier) bindings[34]
                , (BeautyView) bindings[9]
                , (PointConstraintLayout) bindings[28]
                , (ConstraintLayout) bindings[15]
                , (EmptyLayout) bindings[1]
                , (Flow) bindings[16]
                , (ImageView) bindings[12]
                , (CircleImageView) bindings[3]
                , (CircleImageView) bindings[33]
                , (CircleImageView) bindings[32]
                , (CircleImageView) bindings[31]
                , (CircleImageView) bindings[30]
                , (CircleImageView) bindings[29]
                , (PictureView) bindings[4]
                , (VipImageView) bindings[11]
                , (PictureView) bindings[27]
                , (ImageView) bindings[13]
                , (CircleImageView) bindings[17]
                , (CircleImageView) bindings[18]
                , (CircleImageView) bindings[19]
                , (CircleImageView) bindings[20]
                , (CircleImageView) bindings[21]
                , (CircleImageView) bindings[22]
                , (ImageView) bindings[23]
                , (FrameLayout) bindings[8]
                , (View) bindings[36]
                , (RecyclerView) bindings[37]
                , (TextView) bindings[25]
                , (TextView) bindings[14]
                , (TextView) bindings[26]
                , (TextView) bindings[35]
                , (TextView) bindings[5]
                , (TextView) bindings[24]
                , (TextView) bindings[10]
                , (UserLevelLayout) bindings[7]
        );
        // Only the three tag-found views have their tags cleared.
        this.emptyLayout.setTag(null);
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.stickyLayout = (StickyLayout) bindings[2];
        this.stickyLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This is the full-refresh bit. It leaves the expanded bit 0x1 clear, but the 0x3 mask
            // in executeBindings covers both bits.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setExpanded(boolean Expanded) {
        // The value is stored before the bit is raised, so the rebind this schedules reads the new
        // value.
        this.expanded = Expanded;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        // Notifies observers that property id 4 changed, then schedules the rebind.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Read once, so both views are set from the same value.
        boolean expanded = this.expanded;
        int ExpandedViewVISIBLEViewGONE = 0;
        int ExpandedViewGONEViewVISIBLE = 0;

        // 0x3 is the expanded bit 0x1 plus the full-refresh bit 0x2.
        if ((dirtyFlags & 0x3L) != 0) {


            if ((dirtyFlags & 0x3L) != 0) {
                if (expanded) {
                    dirtyFlags |= 0x8L;
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x4L;
                    dirtyFlags |= 0x10L;
                }
            }


            // Example: expanded true gives stickyLayout VISIBLE and emptyLayout GONE, and false
            // gives the reverse, so this code never sets both visible.
            ExpandedViewVISIBLEViewGONE = expanded ? View.VISIBLE : View.GONE;
            // read expanded ? View.GONE : View.VISIBLE

            ExpandedViewGONEViewVISIBLE = expanded ? View.GONE : View.VISIBLE;
        }
        // This uses the same mask as the computation above, so the zero defaults are never applied
        // to the views.
        if ((dirtyFlags & 0x3L) != 0) {

            this.emptyLayout.setVisibility(ExpandedViewGONEViewVISIBLE);
            this.stickyLayout.setVisibility(ExpandedViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): expanded
        flag 1 (0x2L): null
    flag mapping end*/
}

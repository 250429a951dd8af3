/*
 * Binds a gift panel layout whose root is a GiftPanelView and passes nineteen child views to
 * LiveRoomBinding3. The children include a tab layout, recycler view, indicator, progress bar,
 * level layout and several texts and images. The public constructor maps the tree into 20 slots
 * with viewIdMap. The private one casts each slot, keeps the root locally, clears its tag,
 * attaches this binding and calls invalidateAll. With no bound values, executeBindings only clears
 * dirtyFlags, which is all hasPendingBindings tests.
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
import androidx.recyclerview.widget.RecyclerView;

import com.evleto.live.component.view.GiftPanelView;
import com.google.android.material.tabs.TabLayout;

public class GiftPanelBinding extends LiveRoomBinding3  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewIdMap;

    /**
     * All bits set until the first executeBindings, so a fresh panel reports pending bindings.
     */
    private long dirtyFlags = -1;
    @NonNull
    private final GiftPanelView giftPanelView;

    static {
        includes = null;
        viewIdMap = new SparseIntArray();
        // The nineteen ids take slots 1 to 19; slot 0 is the root.
        viewIdMap.put(Resources2.IdValues.giftDescView, 1);
        // contentLayout and bottomLayout are inner ConstraintLayouts, not the root, which is a
        // GiftPanelView.
        viewIdMap.put(Resources2.IdValues.contentLayout, 2);
        viewIdMap.put(Resources2.IdValues.bottomLayout, 3);
        viewIdMap.put(Resources2.IdValues.userLevelLayout, 4);
        viewIdMap.put(Resources2.IdValues.progressBar, 5);
        viewIdMap.put(Resources2.IdValues.rankText, 6);
        viewIdMap.put(Resources2.IdValues.leftImage, 7);
        viewIdMap.put(Resources2.IdValues.rightImage, 8);
        viewIdMap.put(Resources2.IdValues.tabLayout, 9);
        viewIdMap.put(Resources2.IdValues.recyclerView, 10);
        viewIdMap.put(Resources2.IdValues.indicatorView, 11);
        viewIdMap.put(Resources2.IdValues.timerText, 12);
        viewIdMap.put(Resources2.IdValues.extraText, 13);
        viewIdMap.put(Resources2.IdValues.countText, 14);
        viewIdMap.put(Resources2.IdValues.giftNameText, 15);
        viewIdMap.put(Resources2.IdValues.panelTitleText, 16);
        viewIdMap.put(Resources2.IdValues.giftButton, 17);
        viewIdMap.put(Resources2.IdValues.subtitleLabel, 18);
        viewIdMap.put(Resources2.IdValues.descText, 19);
    }

    public GiftPanelBinding(DataBindingComponent bindingComponent, View root) {
        // 20 is the root plus the nineteen mapped ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 20, includes, viewIdMap));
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
            // Any non-zero value means pending; executeBindings is the only place here that sets
            // it back to 0.
            dirtyFlags = 1;
        }
        requestRebind();
    }

    private GiftPanelBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass order, not slot order: subtitleLabel (18), descText (19)
        // and timerText (12) come first, and extraText (13) comes last.
        super(bindingComponent, root, 0,
                (TextView) bindings[18],
                (TextView) bindings[19],
                (TextView) bindings[12],
                (Button) bindings[17],
                (ConstraintLayout) bindings[3],
                (TextView) bindings[16],
                (com.ljx.view.IndicatorView) bindings[11],
                (android.widget.ImageView) bindings[7],
                (android.widget.ImageView) bindings[8],
                (ConstraintLayout) bindings[2],
                (android.widget.ProgressBar) bindings[5],
                (RecyclerView) bindings[10],
                (TabLayout) bindings[9],
                (com.evleto.live.component.view.GiftDescLayout) bindings[1],
                (TextView) bindings[6],
                (TextView) bindings[15],
                (TextView) bindings[14],
                (com.evleto.live.component.view.UserLevelLayout) bindings[4],
                (TextView) bindings[13]
        );
        // The root must be a GiftPanelView; any other type makes this cast throw.
        this.giftPanelView = (GiftPanelView) bindings[0];
        this.giftPanelView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

}

/*
 * Binds a card layout to a beauty view, a picture, badge and mark images, a VIP image, nickname
 * and info texts and a user level layout, all held by BeautyCardBinding. Unlike most of these
 * bindings, it hands the ConstraintLayout root (slot 0) to the superclass instead of keeping its
 * own field. mapBindings fills 9 slots. The constructor then clears the root tag, attaches the
 * binding and requests a rebind whose executeBindings only resets dirtyFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class BeautyBinding extends BeautyCardBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewIdMap;

    /**
     * -1 marks the binding as pending from construction onward.
     */
    private long dirtyFlags = -1;

    static {
        includes = null;
        viewIdMap = new SparseIntArray();
        // Ids map to slots 1 to 8; slot 0 holds the root itself.
        viewIdMap.put(Resources2.IdValues.badgeImage, 1);
        viewIdMap.put(Resources2.IdValues.markImage, 2);
        viewIdMap.put(Resources2.IdValues.vipLevelImage, 3);
        viewIdMap.put(Resources2.IdValues.beautyView, 4);
        viewIdMap.put(Resources2.IdValues.userLevelLayout, 5);
        viewIdMap.put(Resources2.IdValues.nicknameText, 6);
        viewIdMap.put(Resources2.IdValues.infoText, 7);
        viewIdMap.put(Resources2.IdValues.cardPictureView, 8);
    }

    public BeautyBinding(DataBindingComponent bindingComponent, View root) {
        // 9 = root + eight mapped ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, includes, viewIdMap));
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
            dirtyFlags = 1;
        }
        requestRebind();
    }

    private BeautyBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[0] goes to the superclass as its ConstraintLayout argument, placed second after
        // beautyView from slot 4.
        super(bindingComponent, root, 0,
                (com.evleto.live.component.view.BeautyView) bindings[4],
                (ConstraintLayout) bindings[0],
                (com.evleto.live.component.view.PictureView) bindings[8],
                (ImageView) bindings[2],
                (ImageView) bindings[1],
                (com.evleto.live.component.view.VipImageView) bindings[3],
                (TextView) bindings[6],
                (TextView) bindings[7],
                (com.evleto.live.component.view.UserLevelLayout) bindings[5]
        );
        // rootLayout is not declared in this class, so this is the inherited field; it must be
        // non-null by now or setTag throws.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

}

/*
 * Concrete binding for a card action layout. mapBindings fills five slots: slot 0 is the root
 * ConstraintLayout, and slots 1 to 4 hold the picture, title, text and button, which are passed to
 * ProfileCardBinding2. There are no expressions to bind, so executeBindings only clears the single
 * full-rebind flag.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public class CardActionBinding extends ProfileCardBinding2 {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(Resources2.IdValues.cardActionPicture, 1);
        sViewsWithIds.put(Resources2.IdValues.cardActionTitle, 2);
        sViewsWithIds.put(Resources2.IdValues.cardActionText, 3);
        sViewsWithIds.put(Resources2.IdValues.cardActionButton, 4);
    }

    // views
    private final androidx.constraintlayout.widget.ConstraintLayout container;
    // 0x1: full rebind
    private long dirtyFlags = -1L;

    public CardActionBinding(androidx.databinding.DataBindingComponent component, View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 5, sIncludes, sViewsWithIds));
    }

    private CardActionBinding(androidx.databinding.DataBindingComponent component, View root, Object[] os) {
        // Slot 3 (text) is passed before slot 2 (title), following the superclass parameter order
        // rather than the id order.
        super(component, root, 0, (com.evleto.live.component.view.PictureView) os[1]
                , (android.widget.TextView) os[3]
                , (android.widget.TextView) os[2]
                , (android.widget.Button) os[4]
        );
        this.container = (androidx.constraintlayout.widget.ConstraintLayout) os[0];
        // The root's tag is cleared, and setRootTag then records this binding on the root view
        // instead.
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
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
            // Only 0x1 is ever set, so a pending rebind is always a full one.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

}

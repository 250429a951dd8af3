/*
 * Binds a card layout whose root is a CardView holding a picture view and three text views. The
 * constructor finds the views once and hands them to the parent class, and no value is ever pushed
 * into them. The dirty flags only let the binding framework tell whether a rebind is pending, and
 * executeBindings just clears them.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public class CardItemBinding extends app.databinding.CardPictureBinding {

    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;

    /**
     * Maps view ids to slots in the array that mapBindings fills. Slot 0 is not listed here: the
     * root is found by its binding tag instead of an id.
     */
    private static final android.util.SparseIntArray VIEWS_WITH_IDS = new android.util.SparseIntArray();

    static {
        VIEWS_WITH_IDS.put(app.R.id.pictureView, 1);
        VIEWS_WITH_IDS.put(app.R.id.nameText, 2);
        VIEWS_WITH_IDS.put(app.R.id.countdownText, 3);
        VIEWS_WITH_IDS.put(app.R.id.titleText, 4);
    }

    public CardItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Five slots: the root at 0 and the four id-mapped views at 1 to 4.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, INCLUDES, VIEWS_WITH_IDS));
    }

    private CardItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.cardview.widget.CardView) bindings[0]
                , (com.evleto.live.component.view.PictureView) bindings[1]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[3]
        );
        // Clears the root's binding tag once the view has been mapped, since mapping was its only
        // use.
        this.cardView.setTag(null);
        setRootTag(root);
        // Runs after the field initializer has set dirtyFlags to all ones. It replaces that value
        // with the single 0x1 flag and schedules the first rebind, which clears it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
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
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}

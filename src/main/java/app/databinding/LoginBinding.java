/*
 * Binds a login layout of six views. The constructor locates them, hands them to the parent class
 * and builds three numbered click wrappers for the action button, icon view and second text. The
 * first rebind, triggered by the full-refresh flag 0x2, attaches the wrappers. Each tap then goes
 * through handleClick to the listener setClick last stored, which is read at tap time. dirtyFlags
 * is guarded by this object's lock and records whether a rebind is pending.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public class LoginBinding extends app.databinding.ButtonInputBinding implements app.generated.callback.OnClickListener.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;

    /**
     * Only the setting button and input field are found by id, in slots 4 and 5. Slots 0 to 3 come
     * from binding tags, and slot 0 is the root.
     */
    private static final android.util.SparseIntArray VIEWS_WITH_IDS = new android.util.SparseIntArray();

    static {
        VIEWS_WITH_IDS.put(app.R.id.settingButton, 4);
        VIEWS_WITH_IDS.put(app.R.id.inputText, 5);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // listeners
    private final android.view.View.OnClickListener onClickListener1;
    private final android.view.View.OnClickListener onClickListener3;
    private final android.view.View.OnClickListener onClickListener2;

    public LoginBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Six slots, indices 0 to 5.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, INCLUDES, VIEWS_WITH_IDS));
    }

    private LoginBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.Button) bindings[3]
                , (android.widget.EditText) bindings[5]
                , (android.widget.ImageView) bindings[1]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[2]
        );
        // Clears tags only on the tag-found views, including the root layout stored locally below.
        this.actionButton.setTag(null);
        this.iconView.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.secondText.setTag(null);
        setRootTag(root);
        // listeners
        this.onClickListener1 = new app.generated.callback.OnClickListener(this, 1);
        // These ids reach handleClick as sourceId: iconView gets 1, secondText 2 and actionButton
        // 3.
        this.onClickListener3 = new app.generated.callback.OnClickListener(this, 3);
        this.onClickListener2 = new app.generated.callback.OnClickListener(this, 2);
        // Called last so the wrappers already exist when the first rebind attaches them. It also
        // replaces the all-ones initial flags with 0x2.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
    public void setClick(android.view.View.OnClickListener ClickListener) {
        // Flag 0x1 marks the change, but executeBindings ignores it. The new listener is picked up
        // when handleClick next reads it.
        this.mClick = ClickListener;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking a snapshot and clearing it under the lock keeps a concurrent setter's bit for
            // the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Listeners are attached only on a full refresh.
        if ((dirtyFlags & 0x2L) != 0) {

            this.actionButton.setOnClickListener(this.onClickListener3);
            this.iconView.setOnClickListener(this.onClickListener1);
            this.secondText.setOnClickListener(this.onClickListener2);
        }
    }
    // callback impls
    @Override
    public final void handleClick(int sourceId , View callbackArg) {
        // callback bound data
        android.view.View.OnClickListener androidViewViewOnClickListenerclickListener = this.mClick;

        // All three cases forward the tapped view to the stored listener when it is non-null. A
        // null listener or an unknown id does nothing. Example: pressing actionButton gives
        // sourceId 3 and calls the listener with actionButton.
        switch(sourceId) {
            case 1: {
                // androidViewViewOnClickListenerclickListener != null
                boolean androidViewViewOnClickListenerclickListenerJavaLangObjectNull = false;

                androidViewViewOnClickListenerclickListenerJavaLangObjectNull = (androidViewViewOnClickListenerclickListener) != (null);
                if (androidViewViewOnClickListenerclickListenerJavaLangObjectNull) {


                    androidViewViewOnClickListenerclickListener.onClick(callbackArg);
                }
                break;
            }
            case 3: {
                // androidViewViewOnClickListenerclickListener != null
                boolean androidViewViewOnClickListenerclickListenerJavaLangObjectNull = false;

                androidViewViewOnClickListenerclickListenerJavaLangObjectNull = (androidViewViewOnClickListenerclickListener) != (null);
                if (androidViewViewOnClickListenerclickListenerJavaLangObjectNull) {


                    androidViewViewOnClickListenerclickListener.onClick(callbackArg);
                }
                break;
            }
            case 2: {
                // androidViewViewOnClickListenerclickListener != null
                boolean androidViewViewOnClickListenerclickListenerJavaLangObjectNull = false;

                androidViewViewOnClickListenerclickListenerJavaLangObjectNull = (androidViewViewOnClickListenerclickListener) != (null);
                if (androidViewViewOnClickListenerclickListenerJavaLangObjectNull) {


                    androidViewViewOnClickListenerclickListener.onClick(callbackArg);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): clickListener
        flag 1 (0x2L): null
    flag mapping end*/
}

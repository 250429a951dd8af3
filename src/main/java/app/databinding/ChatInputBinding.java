/*
 * Binds a chat input layout: the constructor finds ten views, passes them to the parent class and
 * wraps four clickable views in numbered click listeners. executeBindings attaches those wrappers
 * once, on the full-refresh flag 0x2. Each wrapper calls back into handleClick, which forwards the
 * tap to whatever listener setClick last stored. Because that listener is read at tap time,
 * setClick needs no view update, and a null listener makes taps do nothing. dirtyFlags is shared
 * by the setters and executeBindings and is only touched while holding this object's lock.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public class ChatInputBinding extends app.databinding.SearchListBinding implements app.generated.callback.OnClickListener.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;

    /**
     * Only slots 5 to 9 are found by view id. Slots 0 to 4 are filled from binding tags, and slot
     * 0 is the root layout.
     */
    private static final android.util.SparseIntArray VIEWS_WITH_IDS = new android.util.SparseIntArray();

    static {
        VIEWS_WITH_IDS.put(app.R.id.inputText, 5);
        VIEWS_WITH_IDS.put(app.R.id.hintText, 6);
        VIEWS_WITH_IDS.put(app.R.id.userImageGrid8, 7);
        VIEWS_WITH_IDS.put(app.R.id.topicGroup, 8);
        VIEWS_WITH_IDS.put(app.R.id.resultList, 9);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // listeners
    private final android.view.View.OnClickListener onClickListener3;
    /**
     * Each wrapper carries the number it was built with, which handleClick receives as sourceId.
     */
    private final android.view.View.OnClickListener onClickListener2;
    private final android.view.View.OnClickListener onClickListener4;
    private final android.view.View.OnClickListener onClickListener1;

    public ChatInputBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Ten slots: the root plus the nine views the parent class and this class keep.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, INCLUDES, VIEWS_WITH_IDS));
    }

    private ChatInputBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.EditText) bindings[5]
                , (androidx.constraintlayout.widget.Group) bindings[8]
                , (android.widget.ImageView) bindings[1]
                , (android.widget.ImageView) bindings[4]
                , (android.widget.ImageView) bindings[7]
                , (com.evleto.live.component.view.CircleImageView) bindings[3]
                , (androidx.recyclerview.widget.RecyclerView) bindings[9]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[6]
        );
        // Only the tag-found views have their binding tags cleared here.
        this.firstIcon.setTag(null);
        this.secondIcon.setTag(null);
        this.topicIcon.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.secondText.setTag(null);
        setRootTag(root);
        // listeners
        this.onClickListener3 = new app.generated.callback.OnClickListener(this, 3);
        // These numbers are the sourceId values handleClick switches on: firstIcon gets 1,
        // secondText 2, topicIcon 3 and secondIcon 4.
        this.onClickListener2 = new app.generated.callback.OnClickListener(this, 2);
        this.onClickListener4 = new app.generated.callback.OnClickListener(this, 4);
        this.onClickListener1 = new app.generated.callback.OnClickListener(this, 1);
        // Called only after the wrappers exist, so the first rebind attaches non-null listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the full-refresh flag. It replaces the all-ones initial value rather than
            // adding to it.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, including only the click flag 0x1, reports a pending rebind.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setClick(android.view.View.OnClickListener ClickListener) {
        // The listener is stored before the flag is raised. executeBindings never reads flag 0x1,
        // so the new listener takes effect through handleClick on the next tap, not through a view
        // update.
        this.mClick = ClickListener;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        // Tells property observers that the property with id 2 changed, then requests a rebind.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copies and clears the flags under the lock. A setter that runs meanwhile raises its
            // bit for the next pass instead of losing it.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Only a full refresh attaches listeners. A setClick call alone leaves the wrappers that
        // are already attached in place.
        if ((dirtyFlags & 0x2L) != 0) {

            this.firstIcon.setOnClickListener(this.onClickListener1);
            this.secondIcon.setOnClickListener(this.onClickListener4);
            this.topicIcon.setOnClickListener(this.onClickListener3);
            this.secondText.setOnClickListener(this.onClickListener2);
        }
    }
    // callback impls
    @Override
    public final void handleClick(int sourceId , View callbackArg) {
        // callback bound data
        android.view.View.OnClickListener androidViewViewOnClickListenerclickListener = this.mClick;

        // Every case does the same thing: it forwards the tapped view to the stored listener if
        // that listener is non-null. Ids outside 1 to 4 match no case and are ignored. Example:
        // tapping topicIcon calls handleClick(3, topicIcon), and with no listener set nothing
        // happens.
        switch(sourceId) {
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
            case 4: {
                // androidViewViewOnClickListenerclickListener != null
                boolean androidViewViewOnClickListenerclickListenerJavaLangObjectNull = false;

                androidViewViewOnClickListenerclickListenerJavaLangObjectNull = (androidViewViewOnClickListenerclickListener) != (null);
                if (androidViewViewOnClickListenerclickListenerJavaLangObjectNull) {


                    androidViewViewOnClickListenerclickListener.onClick(callbackArg);
                }
                break;
            }
            case 1: {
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

/*
 * Binds a searchable list screen. Besides handing seven views to the parent class, it toggles
 * between the list and an empty layout according to showLoading, and routes taps on three views to
 * one shared listener. executeBindings takes a locked snapshot of dirtyFlags, where bit 0x1 marks
 * a showLoading change and bit 0x4 a full refresh. The visibility step runs on either bit, while
 * listeners are attached only on a full refresh. Taps go through numbered wrappers to handleClick,
 * which reads clickListener at tap time.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public class SearchListBinding2 extends app.databinding.LoadMoreListBinding2 implements app.generated.callback.OnClickListener.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;

    /**
     * Slots 6 to 8 are found by id. Slots 0 to 5 come from binding tags, with the root at slot 0.
     */
    private static final android.util.SparseIntArray VIEWS_WITH_IDS = new android.util.SparseIntArray();

    static {
        VIEWS_WITH_IDS.put(app.R.id.titleLayout, 6);
        VIEWS_WITH_IDS.put(app.R.id.inputText, 7);
        VIEWS_WITH_IDS.put(app.R.id.containerLayout, 8);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * This view is not passed to the parent class, so it is kept here for the visibility toggle.
     */
    private final com.evleto.live.component.view.EmptyLayout emptyLayout;
    // listeners
    private final android.view.View.OnClickListener onClickListener3;
    private final android.view.View.OnClickListener onClickListener1;
    private final android.view.View.OnClickListener onClickListener2;

    public SearchListBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Nine slots, indices 0 to 8.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, INCLUDES, VIEWS_WITH_IDS));
    }

    private SearchListBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.EditText) bindings[7]
                , (android.widget.FrameLayout) bindings[8]
                , (android.widget.ImageView) bindings[1]
                , (com.evleto.live.component.view.LoadMoreRecyclerView) bindings[5]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[2]
                , (android.view.View) bindings[6]
        );
        this.iconView.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.emptyLayout = (com.evleto.live.component.view.EmptyLayout) bindings[4];
        this.emptyLayout.setTag(null);
        this.listView.setTag(null);
        this.secondText.setTag(null);
        this.textView.setTag(null);
        setRootTag(root);
        // listeners
        this.onClickListener3 = new app.generated.callback.OnClickListener(this, 3);
        // The id passed here becomes sourceId in handleClick: iconView gets 1, textView 2 and
        // secondText 3.
        this.onClickListener1 = new app.generated.callback.OnClickListener(this, 1);
        this.onClickListener2 = new app.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only the full-refresh bit, but the 0x5 mask in executeBindings also includes
            // it, so visibilities are applied on the first rebind too.
            dirtyFlags = 0x4L;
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
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int ShowLoadingViewVISIBLEViewGONE = 0;
        // showLoading is read once, so both visibilities come from the same value.
        boolean showLoading = this.showLoading;
        int ShowLoadingViewGONEViewVISIBLE = 0;

        // 0x5 combines the showLoading bit 0x1 and the full-refresh bit 0x4.
        if ((dirtyFlags & 0x5L) != 0) {


            if ((dirtyFlags & 0x5L) != 0) {
                if (showLoading) {
                    dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x8L;
                    dirtyFlags |= 0x20L;
                }
            }


            // The two views get opposite visibility. Example: showLoading true gives listView
            // VISIBLE and emptyLayout GONE, and false gives the reverse.
            ShowLoadingViewVISIBLEViewGONE = showLoading ? View.VISIBLE : View.GONE;
            // read showLoading ? View.GONE : View.VISIBLE

            ShowLoadingViewGONEViewVISIBLE = showLoading ? View.GONE : View.VISIBLE;
        }
        // Listeners are attached on a full refresh only.
        if ((dirtyFlags & 0x4L) != 0) {

            this.iconView.setOnClickListener(this.onClickListener1);
            this.secondText.setOnClickListener(this.onClickListener3);
            this.textView.setOnClickListener(this.onClickListener2);
        }
        // This uses the same mask as the computation above, so the zero defaults of the two locals
        // are never applied to the views.
        if ((dirtyFlags & 0x5L) != 0) {

            this.emptyLayout.setVisibility(ShowLoadingViewGONEViewVISIBLE);
            this.listView.setVisibility(ShowLoadingViewVISIBLEViewGONE);
        }
    }
    // callback impls
    @Override
    public final void handleClick(int sourceId , View callbackArg) {
        // callback bound data
        android.view.View.OnClickListener androidViewViewOnClickListenerclickListener = this.clickListener;

        // Every case forwards the tapped view to clickListener when it is non-null. Unknown ids
        // and a null listener are ignored.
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
            case 1: {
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
        flag 0 (0x1L): showLoading
        flag 2 (0x4L): null
    flag mapping end*/
}

/*
 * Concrete binding for a list page rooted at a RefreshLayout. The header image and recycler come
 * from view ids. The title and subtitle TextViews are not in the id map, so mapBindings fills
 * slots 1 and 2 from their tags, which the constructor then clears. Two ClickCallback objects,
 * with ids 1 and 2, route clicks on those text views back to onClick here. onClick forwards each
 * click to the clickListener field inherited from ListPageBinding. The callbacks are attached
 * during the first binding pass after invalidateAll sets bit 0x2.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.R;
import app.callback.ClickCallback;

import com.evleto.live.component.view.LoadMoreRecyclerView;
import com.evleto.live.component.view.RefreshLayout;

public class RefreshListBinding10 extends ListPageBinding implements ClickCallback.ClickHandler {
    
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.header_image, 3);
        sViewsWithIds.put(R.id.recycler_view, 4);
    }

    // pending rebind flags
    private long dirtyFlags = -1;
    public RefreshListBinding10(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots are mapped: 0 is the root, 1 and 2 are the tagged text views, and 3 and 4
        // come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private RefreshListBinding10(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[3]
            , (LoadMoreRecyclerView) bindings[4]
            , (RefreshLayout) bindings[0]
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            );
        this.mboundView0.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new ClickCallback(this, 1);
        mCallback4 = new ClickCallback(this, 2);
        invalidateAll();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets 0x2, the bit executeBindings checks before attaching the click callbacks,
                // so a full invalidation reattaches both listeners.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }
    @Override
    protected void executeBindings() {
        long __localFlag;
        synchronized(this) {
                // Copies the flags and clears them inside one lock. An invalidation arriving
                // during the pass then sets a fresh bit for the next pass instead of being wiped.
                __localFlag = dirtyFlags;
                this.dirtyFlags = 0x0l;
        }
        // After invalidateAll, 0x2 & 0x2 is nonzero, so both listeners are set. A snapshot without
        // that bit skips this step.
        if ((__localFlag & 0x2l) != 0) {
                this.titleView.setOnClickListener(mCallback3);
                this.subtitleView.setOnClickListener(mCallback4);
        }
    }
    // both callbacks forward the click to the bound listener
    @Override
    public final void onClick(int sourceId , View callbackArg_0) {
        switch(sourceId) {
case 1: {
            // Reads the current listener at click time, so a listener replaced after binding is
            // still used. A null listener turns the click into a no-op.
            View.OnClickListener clickHandler = this.clickListener;
            boolean clickHandlerJavaLangObjectNull = false;
            clickHandlerJavaLangObjectNull = (clickHandler) != (null);
            if (clickHandlerJavaLangObjectNull) {

                clickHandler.onClick(callbackArg_0);
            }
    break;
}
case 2: {
            // Same forwarding as case 1. Both sources reach one shared listener, which receives
            // the clicked view.
            View.OnClickListener clickHandler = this.clickListener;
            boolean clickHandlerJavaLangObjectNull = false;
            clickHandlerJavaLangObjectNull = (clickHandler) != (null);
            if (clickHandlerJavaLangObjectNull) {

                clickHandler.onClick(callbackArg_0);
            }
    break;
}
}
    }
    // callback impls
    private final View.OnClickListener mCallback3;
    private final View.OnClickListener mCallback4;
}

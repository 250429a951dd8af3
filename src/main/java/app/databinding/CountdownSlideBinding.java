/*
 * Concrete binding for a panel rooted at a HorizontalSlideLayout, holding containers, an image, a
 * text, a CountAnimatorView and a ViewStub for a message layout. The constructor maps eight slots
 * and passes seven views plus a ViewStubProxy around the stub to SlidePanelBinding. It then
 * registers itself as the proxy's containing binding. With no bound variables, executeBindings
 * clears the flag. If the stub has already been inflated with a binding, it also runs that child
 * binding's pending work.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import app.R;

import com.evleto.live.component.view.CountAnimatorView;
import com.evleto.live.component.view.HorizontalSlideLayout;

public class CountdownSlideBinding extends SlidePanelBinding {
    
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.container_layout, 1);
        sViewsWithIds.put(R.id.info_layout, 2);
        sViewsWithIds.put(R.id.slide_image, 3);
        sViewsWithIds.put(R.id.slide_text, 4);
        sViewsWithIds.put(R.id.count_animator, 5);
        sViewsWithIds.put(R.id.extra_layout, 6);
        sViewsWithIds.put(R.id.message_stub, 7);
    }

    // pending rebind flags
    private long dirtyFlags = -1;
    public CountdownSlideBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots are mapped. Index 0 is the root HorizontalSlideLayout, and slots 1 to 7 come
        // from sViewsWithIds, with slot 7 holding the raw ViewStub that is wrapped below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private CountdownSlideBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (CountAnimatorView) bindings[5]
            , (FrameLayout) bindings[6]
            , (FrameLayout) bindings[1]
            , (ImageView) bindings[3]
            , (LinearLayout) bindings[2]
            , (HorizontalSlideLayout) bindings[0]
            , (TextView) bindings[4]
            , new ViewStubProxy((ViewStub) bindings[7])
            );
        this.slideLayout.setTag(null);
        // Links the proxy back to this binding, so that a layout later inflated from the stub gets
        // its child binding tied to this one.
        this.messageLayout.setContainingBinding(this);
        setRootTag(root);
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
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }
    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clears the flag under the lock, so an invalidateAll from another thread cannot
            // interleave with the reset.
            dirtyFlags = 0x0L;
        }
        // the stub's layout binds only once it has been inflated
        if (this.messageLayout.getBinding() != null) {
            // Runs the child's pending bindings within this pass, keeping the message layout in
            // step with its parent rather than waiting for a separate rebind.
            executeBindingsOn(this.messageLayout.getBinding());
        }
    }
}

/*
 * Provides the views of a tabbed header and sends clicks on its three images to one shared
 * listener. Each image gets its own ClickCallback with an id from 1 to 3. handleClick forwards any
 * of these ids to the clickListener held by the superclass. setClickListener marks bit 1 and
 * invalidateAll marks bit 2. Only bit 2 causes the listeners to be attached, because the callbacks
 * read clickListener at click time.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;

import callback.ClickCallback;
import resources.IdValues;

public class TabHeaderBinding extends IndicatorBinding implements ClickCallback.ClickHandler {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final ConstraintLayout mRoot;
    private final View.OnClickListener mCallback2;
    private final View.OnClickListener mCallback3;
    private final View.OnClickListener mCallback1;
    private long mDirtyFlags;

    public TabHeaderBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    @Override
    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized (this) {
            // Bit 1 only makes hasPendingBindings true. executeBindings never tests it, and the
            // existing callbacks pick up the new listener on the next click.
            this.mDirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public final void handleClick(int state, View viewArg) {
        // Each case reads the field into a local once and calls it only if it is non-null. A click
        // that arrives before setClickListener, or after a null listener is set, therefore does
        // nothing. Ids outside 1 to 3 are ignored.
        switch (state) {
            case 1:
                View.OnClickListener clickListener = this.clickListener;
                boolean clickListenerJavaLangObjectNull = clickListener != null;
                if (clickListenerJavaLangObjectNull) {
                    clickListener.onClick(viewArg);
                }

                return;
            case 2:
                View.OnClickListener clickListener1 = this.clickListener;
                boolean clickListenerJavaLangObjectNull1 = clickListener1 != null;
                if (clickListenerJavaLangObjectNull1) {
                    clickListener1.onClick(viewArg);
                }

                return;
            case 3:
                View.OnClickListener clickListener2 = this.clickListener;
                boolean clickListenerJavaLangObjectNull2 = clickListener2 != null;
                if (clickListenerJavaLangObjectNull2) {
                    clickListener2.onClick(viewArg);
                }
        }

    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        // Zeroing the flags under the lock lets a concurrent setter mark a new bit and schedule
        // another pass, instead of this pass clearing it.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        long dirtyFlagsArg = dirtyFlags & 2L;
        if (dirtyFlagsArg != 0L) {
            // Callback n is attached to imageView n. These images fill slots 1 to 3, which have no
            // entries in sViewsWithIds, so they were found by binding tag.
            this.imageView1.setOnClickListener(this.mCallback1);
            this.imageView2.setOnClickListener(this.mCallback2);
            this.imageView3.setOnClickListener(this.mCallback3);
        }

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }

        this.requestRebind();
    }

    private TabHeaderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 4 to 7 are found through the ids in sViewsWithIds. The superclass takes them after
        // the three images, with the indicator in slot 5 passed before the header layout in slot
        // 4.
        super(bindingComponent, root, 0, (ImageView) bindings[1], (ImageView) bindings[2], (ImageView) bindings[3], (MagicIndicator) bindings[5], (ConstraintLayout) bindings[4], (TextView) bindings[6], (ViewPager) bindings[7]);
        this.mDirtyFlags = -1L;
        this.imageView1.setTag(null);
        this.imageView2.setTag(null);
        this.imageView3.setTag(null);
        this.mRoot = (ConstraintLayout) bindings[0];
        this.mRoot.setTag(null);
        this.setRootTag(root);
        // The order in which the callbacks are created does not matter, because each one is tied
        // to its image by its id in executeBindings.
        this.mCallback2 = new ClickCallback(this, 2);
        this.mCallback3 = new ClickCallback(this, 3);
        this.mCallback1 = new ClickCallback(this, 1);
        this.invalidateAll();
    }

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(IdValues.headerLayout, 4);
        sViewsWithIds.put(IdValues.magicIndicator, 5);
        sViewsWithIds.put(IdValues.headerText, 6);
        sViewsWithIds.put(IdValues.viewPager, 7);
    }
}

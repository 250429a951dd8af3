/*
 * Binds a layout with a page indicator and a ViewPager2 to the fields declared by
 * IndicatorPagerBinding. The constructor fills three slots through mapBindings: the root
 * constraint layout at 0 and the two mapped views at 1 and 2. It passes the two children to the
 * superclass and schedules a rebind. With nothing to bind, the dirty flags are the only state:
 * invalidateAll sets them, hasPendingBindings reports whether they are nonzero and executeBindings
 * clears them under the object lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

    public class MagicPagerBinding extends IndicatorPagerBinding {
        
        private static final IncludedLayouts sIncludes = null;
        private static final SparseIntArray sViewsWithIds = new SparseIntArray();
        static {
            sViewsWithIds.put(app.res.ResourceIds.magicIndicator, 1);
            sViewsWithIds.put(app.res.ResourceIds.viewPager, 2);
        }
        // views
        private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
        
        
        public MagicPagerBinding(DataBindingComponent bindingComponent, View root) {
            this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
        }
        private MagicPagerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
            super(bindingComponent, root, 0
                , (net.lucode.hackware.magicindicator.MagicIndicator) bindings[1]
                , (androidx.viewpager2.widget.ViewPager2) bindings[2]
                );
            this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
            this.rootLayout.setTag(null);
            setRootTag(root);
            // Because the rebind is scheduled last, the pending flags hold 0x1 rather than the
            // all-ones initial value when the constructor returns.
            invalidateAll();
        }
        
        @Override
        public void invalidateAll() {
            synchronized(this) {
                    mDirtyFlags = 0x1L;
            }
            requestRebind();
        }
        
        @Override
        public boolean hasPendingBindings() {
            synchronized(this) {
                if (mDirtyFlags != 0) {
                    return true;
                }
            }
            return false;
        }
        
         @Override
         protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
                return false;
        }
        
        @Override
        public boolean setVariable(int variableId, Object variable) {
            boolean variableSet = true;
                return variableSet;
        }
        
        
        @Override
        protected void executeBindings() {
            // Clearing is all a pass does here, so hasPendingBindings turns false after it.
            synchronized(this) {
                mDirtyFlags = 0;
            }
        }
        // dirty flag
        private  long mDirtyFlags = 0xffffffffffffffffL;
    }

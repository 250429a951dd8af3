/*
 * Binds an info panel layout, made of a header, a divider and three label and value rows, to the
 * view fields declared by InfoPanelBinding. The constructor fills eleven slots through
 * mapBindings, passes ten views to the superclass, keeps the root constraint layout in a private
 * field and schedules one rebind. No variables or observable fields are bound, so executeBindings
 * only clears the dirty flags. hasPendingBindings reports true from construction until that first
 * pass runs.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

public class InfoListBinding extends InfoPanelBinding {
    
        private static final IncludedLayouts sIncludes = null;
        private static final SparseIntArray sViewsWithIds = new SparseIntArray();
        static {
            sViewsWithIds.put(app.res.ResourceIds.headerText, 1);
            sViewsWithIds.put(app.res.ResourceIds.divider, 2);
            sViewsWithIds.put(app.res.ResourceIds.firstRow, 3);
            sViewsWithIds.put(app.res.ResourceIds.firstLabel, 4);
            sViewsWithIds.put(app.res.ResourceIds.firstValue, 5);
            sViewsWithIds.put(app.res.ResourceIds.secondRow, 6);
            sViewsWithIds.put(app.res.ResourceIds.secondLabel, 7);
            sViewsWithIds.put(app.res.ResourceIds.secondValue, 8);
            sViewsWithIds.put(app.res.ResourceIds.thirdLabel, 9);
            sViewsWithIds.put(app.res.ResourceIds.thirdValue, 10);
        }
        // views
        private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
        
        
        public InfoListBinding(DataBindingComponent bindingComponent, View root) {
            this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
        }
        private InfoListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
            // The superclass takes these views in its own parameter order, not slot order: the
            // divider first, then the two row layouts, then eight TextViews. Because the TextViews
            // share a type, a wrong index would still compile.
            super(bindingComponent, root, 0
                , (android.view.View) bindings[2]
                , (android.widget.LinearLayout) bindings[6]
                , (android.widget.LinearLayout) bindings[3]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[4]
                );
            this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
            this.rootLayout.setTag(null);
            setRootTag(root);
            invalidateAll();
        }
        
        @Override
        public void invalidateAll() {
            synchronized(this) {
                    // Any nonzero value marks a pending rebind; executeBindings does not read
                    // which bit is set.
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
            synchronized(this) {
                mDirtyFlags = 0;
            }
        }
        // dirty flag
        private  long mDirtyFlags = 0xffffffffffffffffL;
    }

/*
 * Binds an overlay layout and routes clicks on its title and three line text views to one shared
 * listener. The constructor fills ten slots through mapBindings, hands nine views to
 * OverlayBinding, keeps the root, and creates four ClickCallback objects, each holding a source id
 * and pointing back at this binding. After invalidateAll, executeBindings attaches those callbacks
 * to the text views. A tap then reaches onClick, which forwards the tapped view to mClickListener
 * when one is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

public class FrameClickBinding extends OverlayBinding implements app.callback.ClickCallback.ClickHandler {
    
        private static final IncludedLayouts sIncludes = null;
        private static final SparseIntArray sViewsWithIds = new SparseIntArray();
        static {
            sViewsWithIds.put(app.res.ResourceIds.divider, 5);
            sViewsWithIds.put(app.res.ResourceIds.separator, 6);
            sViewsWithIds.put(app.res.ResourceIds.infoText, 7);
            sViewsWithIds.put(app.res.ResourceIds.backgroundView, 8);
            sViewsWithIds.put(app.res.ResourceIds.contentFrame, 9);
        }
        // views
        private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
        // listeners
        private final android.view.View.OnClickListener firstClickListener;
        private final android.view.View.OnClickListener secondClickListener;
        private final android.view.View.OnClickListener thirdClickListener;
        private final android.view.View.OnClickListener fourthClickListener;
        
        
        public FrameClickBinding(DataBindingComponent bindingComponent, View root) {
            this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
        }
        private FrameClickBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
            // Argument order must match OverlayBinding's constructor, not slot order. Several of
            // these views are TextView, so a wrong index still compiles.
            super(bindingComponent, root, 0
                , (android.view.View) bindings[8]
                , (android.view.View) bindings[5]
                , (android.view.View) bindings[6]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[7]
                , (android.widget.FrameLayout) bindings[9]
                );
            this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
            this.rootLayout.setTag(null);
            this.titleText.setTag(null);
            this.line1Text.setTag(null);
            this.line2Text.setTag(null);
            this.line3Text.setTag(null);
            setRootTag(root);
            // listeners
            firstClickListener = new app.callback.ClickCallback(this, 4);
            secondClickListener = new app.callback.ClickCallback(this, 2);
            thirdClickListener = new app.callback.ClickCallback(this, 3);
            fourthClickListener = new app.callback.ClickCallback(this, 1);
            // Called after the listeners are created, because the rebind it schedules reads them.
            invalidateAll();
        }
        
        @Override
        public void invalidateAll() {
            synchronized(this) {
                    // Sets only bit 0x2, the bit executeBindings tests before attaching listeners.
                    // Assigning rather than OR-ing drops any other pending bits.
                    mDirtyFlags = 0x2L;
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
            // The flags are copied and cleared under the lock, and the pass then works from the
            // copy. An invalidateAll that arrives during the update is therefore kept for the next
            // pass instead of being lost.
            long dirtyFlags = 0;
            synchronized(this) {
                dirtyFlags = mDirtyFlags;
                mDirtyFlags = 0;
            }
            // Example: after invalidateAll the copy is 0x2, so 0x2 & 0x2 is nonzero and all four
            // listeners are attached. A later pass with no new invalidation sees 0 and leaves them
            // as they are. The initial all-ones value also has this bit set.
            if ((dirtyFlags & 0x2L) != 0) {
                this.titleText.setOnClickListener(fourthClickListener);
                this.line1Text.setOnClickListener(secondClickListener);
                this.line2Text.setOnClickListener(firstClickListener);
                this.line3Text.setOnClickListener(thirdClickListener);
            }
        }
        // callback impls
        @Override
        public final void onClick(int sourceId , android.view.View callbackArg_0) {
            // Each case reads mClickListener into a local once, checks it for null and passes it
            // the tapped view. A tap before any listener is set, or an id outside 1 to 4, does
            // nothing.
            switch(sourceId) {
                case 1: {
                    android.view.View.OnClickListener clickListener = mClickListener;
                    // clickListener != null
                    boolean clickListenerJavaLangObjectNull = false;
                    clickListenerJavaLangObjectNull = (clickListener) != (null);
                    if (clickListenerJavaLangObjectNull) {
                        clickListener.onClick(callbackArg_0);
                    }
                    break;
                }
                case 2: {
                    android.view.View.OnClickListener clickListener = mClickListener;
                    // clickListener != null
                    boolean clickListenerJavaLangObjectNull = false;
                    clickListenerJavaLangObjectNull = (clickListener) != (null);
                    if (clickListenerJavaLangObjectNull) {
                        clickListener.onClick(callbackArg_0);
                    }
                    break;
                }
                case 3: {
                    android.view.View.OnClickListener clickListener = mClickListener;
                    // clickListener != null
                    boolean clickListenerJavaLangObjectNull = false;
                    clickListenerJavaLangObjectNull = (clickListener) != (null);
                    if (clickListenerJavaLangObjectNull) {
                        clickListener.onClick(callbackArg_0);
                    }
                    break;
                }
                case 4: {
                    android.view.View.OnClickListener clickListener = mClickListener;
                    // clickListener != null
                    boolean clickListenerJavaLangObjectNull = false;
                    clickListenerJavaLangObjectNull = (clickListener) != (null);
                    if (clickListenerJavaLangObjectNull) {
                        clickListener.onClick(callbackArg_0);
                    }
                    break;
                }
            }
        }
        // dirty flag
        private  long mDirtyFlags = 0xffffffffffffffffL;
    }

/*
 * Binds a grid of four picture cards, each with a title, subtitle and info text, plus a header
 * image and a clickable badge, to the fields declared by ProfileBinding2. The constructor fills
 * nineteen slots through mapBindings, hands eighteen views to the superclass, keeps the root, and
 * creates one ClickCallback that points back at this binding. After invalidateAll, executeBindings
 * attaches that callback to the badge. A tap then reaches onClick, which forwards the view to
 * mClickListener when one is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

public class PictureGridBinding2 extends ProfileBinding2 implements app.callback.ClickCallback.ClickHandler {
    
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(app.res.ResourceIds.headerImage, 2);
        sViewsWithIds.put(app.res.ResourceIds.firstPicture, 3);
        sViewsWithIds.put(app.res.ResourceIds.firstTitle, 4);
        sViewsWithIds.put(app.res.ResourceIds.firstSubtitle, 5);
        sViewsWithIds.put(app.res.ResourceIds.firstInfo, 6);
        sViewsWithIds.put(app.res.ResourceIds.secondPicture, 7);
        sViewsWithIds.put(app.res.ResourceIds.secondTitle, 8);
        sViewsWithIds.put(app.res.ResourceIds.secondSubtitle, 9);
        sViewsWithIds.put(app.res.ResourceIds.secondInfo, 10);
        sViewsWithIds.put(app.res.ResourceIds.thirdPicture, 11);
        sViewsWithIds.put(app.res.ResourceIds.thirdTitle, 12);
        sViewsWithIds.put(app.res.ResourceIds.thirdSubtitle, 13);
        sViewsWithIds.put(app.res.ResourceIds.thirdInfo, 14);
        sViewsWithIds.put(app.res.ResourceIds.fourthPicture, 15);
        sViewsWithIds.put(app.res.ResourceIds.fourthTitle, 16);
        sViewsWithIds.put(app.res.ResourceIds.fourthSubtitle, 17);
        sViewsWithIds.put(app.res.ResourceIds.fourthInfo, 18);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // listeners
    private final android.view.View.OnClickListener badgeClickListener;
    
    
    public PictureGridBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private PictureGridBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views go in the superclass's parameter order, not slot order. First come the header
        // image, the four pictures from slots 3, 7, 11 and 15, and the badge from slot 1. Then
        // come subtitle and title pairs for each card, subtitle first, and finally the four info
        // texts.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (com.evleto.live.component.view.PictureView) bindings[3]
            , (com.evleto.live.component.view.PictureView) bindings[7]
            , (com.evleto.live.component.view.PictureView) bindings[11]
            , (com.evleto.live.component.view.PictureView) bindings[15]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[18]
            );
        this.badge.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // listeners
        badgeClickListener = new app.callback.ClickCallback(this, 1);
        invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the bit executeBindings tests. For example, after this call the copied
                // flags are 0x2, 0x2 & 0x2 is nonzero, and the badge gets its listener.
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
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {
            this.badge.setOnClickListener(badgeClickListener);
        }
    }
    // callback impls
    @Override
    public final void onClick(int sourceId , android.view.View callbackArg_0) {
        // The listener is read into a local once, so the null check and the call use the same
        // reference. With no listener set, a tap does nothing.
        android.view.View.OnClickListener clickListener = mClickListener;
        // clickListener != null
        boolean clickListenerJavaLangObjectNull = false;
        clickListenerJavaLangObjectNull = (clickListener) != (null);
        if (clickListenerJavaLangObjectNull) {
            clickListener.onClick(callbackArg_0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

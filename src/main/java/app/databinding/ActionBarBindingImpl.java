/*
 * Binds an action-bar layout made of a root ConstraintLayout, a MaterialButton, a Button and a
 * TextView, and sends clicks on both buttons to the one clickListener field kept by the
 * superclass. The constructor maps the views and builds two ClickHandler objects, with this
 * binding as callback and ids 2 and 1. It then calls invalidateAll(), which sets bit 0x2 and
 * requests a rebind. The next executeBindings() attaches the handlers to the buttons. handleClick
 * reads clickListener at the moment of each click, so setClickListener can change the target at
 * any time without a rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import app.res.ResourceIds;
import listeners.ClickHandler;

public class ActionBarBindingImpl extends MaterialButtonBinding3 implements ClickHandler.ClickCallback {

    /**
     * Always null; mapBindings receives it as its included-layouts argument.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts ignoredFlags;
    @Nullable
    private static final SparseIntArray sparseIds;
    /**
     * Starts at -1L, every bit set, until the constructor's invalidateAll() replaces it with 0x2.
     * Bit 0x1 marks a clickListener change and 0x2 the full bind. Every read and write happens
     * under synchronized(this).
     */
    private long dirtyFlags = -1L;
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final View.OnClickListener firstClickHandler;
    @NonNull
    private final View.OnClickListener secondClickHandler;

    public ActionBarBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns 4 slots: index 0 the root, 1 and 2 the buttons, and 3 the view whose
        // id sparseIds maps to 3. The private constructor casts each slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, ignoredFlags, sparseIds));
    }

    static {
        ignoredFlags = null;
        sparseIds = new SparseIntArray();
        sparseIds.put(ResourceIds.zb, 3);
    }

    /**
     * Marking bit 0x1 does not re-attach handlers; executeBindings() attaches them only on bit 0x2. None is
     * needed, because handleClick reads this.clickListener on every click.
     */
    @Override
    public void setClickListener(@Nullable View.OnClickListener value) {
        this.clickListener = value;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public final void handleClick(int componentTypeId, View firstParam) {
        View.OnClickListener clickListener;
        boolean clickListenerJavaLangObjectNull = false;

        // Ids 1 and 2 do the same thing: forward the click to clickListener when it is non-null. A
        // click that comes before setClickListener, or after it was given null, does nothing. Any
        // other id falls to default and is ignored.
        switch (componentTypeId) {
            default: {
                break;
            }
            case 2: {
                clickListener = this.clickListener;
                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if(clickListenerJavaLangObjectNull) {
                    clickListener.onClick(firstParam);
                }
                break;
            }
            case 1: {
                clickListener = this.clickListener;
                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if(clickListenerJavaLangObjectNull) {
                    clickListener.onClick(firstParam);
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        // Copying and clearing the flags in one locked step means a setClickListener call made
        // during this pass sets a new bit for the next pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // The click handlers are attached once, on the initial bind
        if ((dirtyFlags & 0x2L) != 0) {
            this.button.setOnClickListener(this.secondClickHandler);
            this.actionButton.setOnClickListener(this.firstClickHandler);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Also true when only bit 0x1 is set, although the next pass then changes no view and
            // only clears the flags.
            return dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 is the one executeBindings() needs before it attaches the click handlers.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    private ActionBarBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] objects) {
        // Slots 1, 3 and 2 become the MaterialButton, TextView and Button of the superclass, in
        // the order its constructor takes them.
        super(bindingComponent, root, 0
            , (MaterialButton) objects[1]
            , (TextView) objects[3]
            , (Button) objects[2]
            );
        this.rootLayout = (ConstraintLayout) objects[0];
        // Tags are cleared on the root and both buttons. The TextView in slot 3 was matched by id
        // and keeps its tag.
        this.rootLayout.setTag(null);
        this.button.setTag(null);
        this.actionButton.setTag(null);
        setRootTag(root);
        // Id 2 goes to actionButton and id 1 to button, as wired in executeBindings(). Both handlers must exist
        // before executeBindings() runs, since it passes them to setOnClickListener.
        this.firstClickHandler = new ClickHandler(this, 2);
        this.secondClickHandler = new ClickHandler(this, 1);
        // Replaces the -1L start value with 0x2 and schedules the first bind.
        invalidateAll();
    }
}

/*
 * Binds a form layout to a heading, three labels, three edit fields, an edit icon, separators, two
 * constraint groups, a barrier, a hint and a submit button, all exposed through FormBinding2. One
 * mapBindings pass fills 17 slots. The private constructor casts every slot into the superclass's
 * references, clears the root's mapping tag, sets this binding as the root tag and calls
 * invalidateAll. executeBindings pushes no values to the views; it only clears dirtyFlags, so
 * hasPendingBindings turns false after the first scheduled pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class EditFormBinding2 extends FormBinding2 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewIdMap;

    /**
     * Every bit set, so the binding reads as pending from construction.
     */
    private long dirtyFlags = -1;
    @NonNull
    private final ConstraintLayout rootLayout;

    static {
        includes = null;
        viewIdMap = new SparseIntArray();
        // Slots 1 to 16 are assigned here; 0 is the root.
        viewIdMap.put(Resources2.IdValues.headingText, 1);
        viewIdMap.put(Resources2.IdValues.labelTwo, 2);
        // Layout helpers such as the Barrier and the two Groups get slots too, so they can be cast
        // and exposed like ordinary views.
        viewIdMap.put(Resources2.IdValues.barrier, 3);
        viewIdMap.put(Resources2.IdValues.codeEdit, 4);
        // lineOne, lineTwo and lineThree are cast only to View, so any view type is accepted for
        // them.
        viewIdMap.put(Resources2.IdValues.lineOne, 5);
        viewIdMap.put(Resources2.IdValues.labelThree, 6);
        viewIdMap.put(Resources2.IdValues.inputEdit, 7);
        viewIdMap.put(Resources2.IdValues.labelOne, 8);
        viewIdMap.put(Resources2.IdValues.lineTwo, 9);
        viewIdMap.put(Resources2.IdValues.groupTwo, 10);
        viewIdMap.put(Resources2.IdValues.groupOne, 11);
        viewIdMap.put(Resources2.IdValues.hintText, 12);
        viewIdMap.put(Resources2.IdValues.phoneEdit, 13);
        viewIdMap.put(Resources2.IdValues.editIconImage, 14);
        viewIdMap.put(Resources2.IdValues.lineThree, 15);
        viewIdMap.put(Resources2.IdValues.submitButton, 16);
    }

    public EditFormBinding2(DataBindingComponent bindingComponent, View root) {
        // 17 is the root plus the sixteen ids above; adding an id means raising this count.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, includes, viewIdMap));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    private EditFormBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass order differs from slot order: the barrier (3) comes first, then
        // submitButton (16), then the edit fields 4, 13 and 7. Each cast throws ClassCastException
        // if the view at that id has a different type.
        super(bindingComponent, root, 0,
                (androidx.constraintlayout.widget.Barrier) bindings[3],
                (Button) bindings[16],
                (EditText) bindings[4],
                (EditText) bindings[13],
                (EditText) bindings[7],
                (androidx.constraintlayout.widget.Group) bindings[11],
                (androidx.constraintlayout.widget.Group) bindings[10],
                (ImageView) bindings[14],
                (View) bindings[5],
                (View) bindings[9],
                (View) bindings[15],
                (TextView) bindings[2],
                (TextView) bindings[12],
                (TextView) bindings[8],
                (TextView) bindings[1],
                (TextView) bindings[6]
        );
        // The root is kept locally as a ConstraintLayout; its tag is cleared before setRootTag
        // attaches this binding.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

}

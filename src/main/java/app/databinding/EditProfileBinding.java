/*
 * Binds a scrolling profile edit form with no data expressions, so the binding only finds its
 * views and keeps a dirty flag. The public constructor gathers 18 views into an array. The private
 * one hands all 18, root ScrollView included, to the superclass in its parameter order. It then
 * requests a first binding pass that does nothing but clear the flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.res.ResourceIds;

public class EditProfileBinding extends EditFormBinding
{
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Seventeen ids fill slots 1 to 17 in the order listed; slot 0 is the root ScrollView.
     */
    private static final SparseIntArray sViewsWithIds;

    static
    {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ResourceIds.guideline, 1);
        sViewsWithIds.put(ResourceIds.formFirstEdit, 2);
        sViewsWithIds.put(ResourceIds.formSecondEdit, 3);
        sViewsWithIds.put(ResourceIds.formFirstText, 4);
        sViewsWithIds.put(ResourceIds.formFirstCircleImage, 5);
        sViewsWithIds.put(ResourceIds.formSecondText, 6);
        sViewsWithIds.put(ResourceIds.formSecondCircleImage, 7);
        sViewsWithIds.put(ResourceIds.formThirdText, 8);
        sViewsWithIds.put(ResourceIds.formFourthText, 9);
        sViewsWithIds.put(ResourceIds.formThirdEdit, 10);
        sViewsWithIds.put(ResourceIds.formFourthEdit, 11);
        sViewsWithIds.put(ResourceIds.formFifthEdit, 12);
        sViewsWithIds.put(ResourceIds.formSixthEdit, 13);
        sViewsWithIds.put(ResourceIds.formSeventhEdit, 14);
        sViewsWithIds.put(ResourceIds.formEighthEdit, 15);
        sViewsWithIds.put(ResourceIds.formImage, 16);
        sViewsWithIds.put(ResourceIds.formList, 17);
    }

    /**
     * -1 marks everything pending until invalidateAll sets 0x1 and executeBindings clears it.
     */
    private long mDirtyFlags = -1;
    public EditProfileBinding(DataBindingComponent bindingComponent, View root)
    {
        // 18 = the root plus seventeen mapped views; the private constructor indexes up to slot
        // 17, so the count must cover it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings()
    {
        synchronized (this)
        {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings()
    {
        synchronized (this)
        {
            if (mDirtyFlags != 0)
            {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll()
    {
        synchronized (this)
        {
            mDirtyFlags = 0x1;
        }
        requestRebind();
    }

    private EditProfileBinding(DataBindingComponent bindingComponent, View root, Object[] bindings)
    {
        // Arguments follow the superclass parameter order: slot 16 (formImage) comes first and
        // slot 0 (the ScrollView) sixteenth.
        super(bindingComponent, root, 0, (android.widget.ImageView) bindings[16], (android.widget.EditText) bindings[15], (android.widget.EditText) bindings[11], (android.widget.EditText) bindings[10], (android.widget.EditText) bindings[14], (android.widget.EditText) bindings[12], (android.widget.EditText) bindings[3], (android.widget.TextView) bindings[9], (android.widget.TextView) bindings[4], (android.widget.EditText) bindings[2], (android.widget.EditText) bindings[13], (androidx.constraintlayout.widget.Guideline) bindings[1], (com.evleto.live.component.view.CircleImageView) bindings[7], (com.evleto.live.component.view.CircleImageView) bindings[5], (androidx.recyclerview.widget.RecyclerView) bindings[17], (android.widget.ScrollView) bindings[0], (android.widget.TextView) bindings[8], (android.widget.TextView) bindings[6]);
        // Only the root has its tag cleared; the other views are found by id and carry no binding
        // tag.
        this.scrollView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

}

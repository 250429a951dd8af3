/*
 * Abstract binding holding a frame layout and a constraint layout that subclasses pass in.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class FrameContainerBinding extends ViewDataBinding {
    public final androidx.constraintlayout.widget.ConstraintLayout contentLayout;
    public final android.widget.FrameLayout containerLayout;

    /**
     * The frame layout comes before the constraint layout in the argument list, the reverse of the
     * field order.
     */
    protected FrameContainerBinding(Object component, View view, int limit,
                                    android.widget.FrameLayout containerLayout, androidx.constraintlayout.widget.ConstraintLayout contentLayout
    ) {
        super(component, view, limit);
        this.containerLayout = containerLayout;
        this.contentLayout = contentLayout;
    }
}

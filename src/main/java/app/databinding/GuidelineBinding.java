/*
 * Exposes a guideline, a TextNumView, a divider, a title and four value TextViews from one layout
 * as public final fields. A concrete subclass resolves the views and passes them to the protected
 * constructor, which stores each one after initialising ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.evleto.live.component.view.TextNumView;

public abstract class GuidelineBinding extends ViewDataBinding {
    // views
    @NonNull
    public final Guideline guideline;
    @NonNull
    public final TextNumView textNumView;
    @NonNull
    public final View dividerView;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView valueFour;
    @NonNull
    public final TextView valueOne;
    @NonNull
    public final TextView valueThree;
    @NonNull
    public final TextView valueTwo;
    
    /**
     * Parameters run divider, guideline, number view, title, then values one to four. This differs
     * from field order, and the four same-typed value views would compile even if shuffled, so
     * callers must match this sequence.
     */
    protected GuidelineBinding(Object bindingComponent, View root, int localFieldCount
        , View dividerView
        , Guideline guideline
        , TextNumView textNumView
        , TextView titleView
        , TextView valueOne
        , TextView valueTwo
        , TextView valueThree
        , TextView valueFour
        ) {
        super(bindingComponent, root, localFieldCount);
        this.dividerView = dividerView;
        this.guideline = guideline;
        this.textNumView = textNumView;
        this.titleView = titleView;
        this.valueOne = valueOne;
        this.valueTwo = valueTwo;
        this.valueThree = valueThree;
        this.valueFour = valueFour;
    }
}

/*
 * Abstract binding base holding a custom flow layout, a NestedScrollView and three TextViews; it
 * has no binding variables, so subclasses only supply the views.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.evleto.live.component.view.FlowLayout;

public abstract class FlowScrollBinding extends ViewDataBinding {

    public final FlowLayout flowLayout;
    public final NestedScrollView scrollView;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView actionText;

    /**
     * Each view argument is stored in the field of the same name, and fieldCount goes straight to
     * ViewDataBinding as the number of observed fields.
     */
    protected FlowScrollBinding(@Nullable Object component, @NonNull View root, int fieldCount, FlowLayout flowLayout, NestedScrollView scrollView, TextView titleText, TextView subtitleText, TextView actionText) {
        super(component, root, fieldCount);
        this.flowLayout = flowLayout;
        this.scrollView = scrollView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.actionText = actionText;
    }

}

/*
 * Abstract binding base holding a ConstraintLayout root, a RecyclerView, a LinearLayout, a
 * Material Slider, a Material TabLayout and a TextView, all passed in by a subclass; it declares
 * no binding variables.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.slider.Slider;
import com.google.android.material.tabs.TabLayout;

public abstract class SliderTabBinding extends ViewDataBinding {

    public final ConstraintLayout rootLayout;
    public final RecyclerView recyclerView;
    public final LinearLayout linearLayout;
    public final Slider slider;
    public final TabLayout tabLayout;
    public final TextView titleText;

    /**
     * Views are stored without listeners or defaults, so slider ranges and tab setup are left to
     * the code that uses these fields; arguments are matched strictly by position.
     */
    protected SliderTabBinding(@Nullable Object component, @NonNull View root, int fieldCount, ConstraintLayout rootLayout, RecyclerView recyclerView, LinearLayout linearLayout, Slider slider, TabLayout tabLayout, TextView titleText) {
        super(component, root, fieldCount);
        this.rootLayout = rootLayout;
        this.recyclerView = recyclerView;
        this.linearLayout = linearLayout;
        this.slider = slider;
        this.tabLayout = tabLayout;
        this.titleText = titleText;
    }

}

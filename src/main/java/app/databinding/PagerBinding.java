/*
 * Abstract binding base holding a RadioGroup, an ImageView and a ViewPager2; it declares no
 * binding variables.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

public abstract class PagerBinding extends ViewDataBinding {

    public final RadioGroup radioGroup;
    public final ImageView imageView;
    public final ViewPager2 pager;
    /** The pager under the name the banner dialog uses. */
    public final ViewPager2 viewPager2;

    protected PagerBinding(@Nullable Object component, @NonNull View root, int fieldCount, RadioGroup radioGroup, ImageView imageView, ViewPager2 pager) {
        super(component, root, fieldCount);
        this.radioGroup = radioGroup;
        this.imageView = imageView;
        this.pager = pager;
        // Both fields refer to the one ViewPager2 passed in, so an adapter or page change made
        // through pager is visible through viewPager2 and the other way round.
        this.viewPager2 = pager;
    }

}

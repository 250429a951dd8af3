/*
 * Gives callers the layout's single Banner view as a final field. A concrete subclass sets it once
 * through the protected constructor, after ViewDataBinding has been initialised.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.youth.banner.Banner;

public abstract class BannerBinding2 extends ViewDataBinding {
    // views
    @NonNull
    public final Banner banner;
    
    protected BannerBinding2(Object bindingComponent, View root, int localFieldCount
        , Banner banner
        ) {
        super(bindingComponent, root, localFieldCount);
        this.banner = banner;
    }
}

/*
 * Abstract binding for a tabbed pager holding a background image, a tab indicator and a ViewPager
 * supplied by subclasses.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class TabPagerBinding4 extends ViewDataBinding {
    public final android.widget.ImageView backgroundImage;
    public final net.lucode.hackware.magicindicator.MagicIndicator tabIndicator;
    public final androidx.viewpager.widget.ViewPager viewPager;

    protected TabPagerBinding4(Object component, View view, int limit,
                               android.widget.ImageView backgroundImage, net.lucode.hackware.magicindicator.MagicIndicator tabIndicator, androidx.viewpager.widget.ViewPager viewPager
    ) {
        super(component, view, limit);
        this.backgroundImage = backgroundImage;
        this.tabIndicator = tabIndicator;
        this.viewPager = viewPager;
    }

    /**
     * It has no setter or getter here, so only code in this package or in subclasses can read or
     * write it.
     */
    protected View.OnClickListener clickHandler;
}

/*
 * Holds final references to three image views, a tab indicator, a root constraint layout, a title
 * text and a view pager, plus a click listener variable. The views come from a subclass
 * constructor. The listener has an abstract setter, and how it is stored and used is left to a
 * subclass.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class IndicatorBinding extends ViewDataBinding {

    public final android.widget.ImageView imageView1;
    public final android.widget.ImageView imageView2;
    public final android.widget.ImageView imageView3;
    public final net.lucode.hackware.magicindicator.MagicIndicator indicator;
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    public final android.widget.TextView titleText;
    public final androidx.viewpager.widget.ViewPager pager;
    /**
     * Protected, so a subclass setter can store the value. It is null until set.
     */
    protected android.view.View.OnClickListener clickListener;

    protected IndicatorBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView imageView1
        , android.widget.ImageView imageView2
        , android.widget.ImageView imageView3
        , net.lucode.hackware.magicindicator.MagicIndicator indicator
        , androidx.constraintlayout.widget.ConstraintLayout rootLayout
        , android.widget.TextView titleText
        , androidx.viewpager.widget.ViewPager pager
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView1 = imageView1;
        this.imageView2 = imageView2;
        this.imageView3 = imageView3;
        this.indicator = indicator;
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.pager = pager;
    }

    public abstract void setClickListener(android.view.View.OnClickListener clickListener);

}

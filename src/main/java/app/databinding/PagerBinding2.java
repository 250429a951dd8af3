/*
 * Holds final references to a recycler view, a divider view and a view pager, passed in by a
 * subclass constructor in that order. The class adds no behavior of its own.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class PagerBinding2 extends ViewDataBinding {

    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    public final android.view.View divider;
    public final androidx.viewpager.widget.ViewPager viewPager;

    protected PagerBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , android.view.View divider
        , androidx.viewpager.widget.ViewPager viewPager
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.divider = divider;
        this.viewPager = viewPager;
    }




}

/*
 * Abstract data-binding holder that pairs an IndicatorView with a ViewPager2 from one layout. Both
 * views are supplied by a concrete subclass through the constructor.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.ljx.view.IndicatorView;

public abstract class IndicatorPagerBinding3 extends ViewDataBinding {
  public final IndicatorView indicator;

  public final ViewPager2 pager;

  protected IndicatorPagerBinding3(Object _bindingComponent, View _root, int _localFieldCount,
      IndicatorView indicator, ViewPager2 pager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.indicator = indicator;
    this.pager = pager;
  }
}

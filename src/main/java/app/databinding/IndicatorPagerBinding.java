/*
 * Abstract binding exposing a MagicIndicator and a ViewPager2 as public final fields. A concrete
 * subclass finds both views, and the constructor stores them after the ViewDataBinding setup runs.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class IndicatorPagerBinding extends ViewDataBinding {
  public final MagicIndicator indicator;

  public final ViewPager2 pager;

  protected IndicatorPagerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MagicIndicator indicator, ViewPager2 pager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.indicator = indicator;
    this.pager = pager;
  }
}

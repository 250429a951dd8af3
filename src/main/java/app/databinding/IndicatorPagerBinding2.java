package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Holds an indicator and a ViewPager; nothing here links the two, so the caller must connect them.
 */
public abstract class IndicatorPagerBinding2 extends ViewDataBinding {
  @androidx.annotation.NonNull
  public final MagicIndicator magicIndicator;

  @androidx.annotation.NonNull
  public final ViewPager viewPager;

  protected IndicatorPagerBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      MagicIndicator magicIndicator, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.magicIndicator = magicIndicator;
    this.viewPager = viewPager;
  }
}

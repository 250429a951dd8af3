/*
 * Abstract binding exposing, as public final fields, an AppBarLayout, a follow Button, an
 * AutoCoordinatorLayout, a MagicIndicator and an androidx.viewpager ViewPager rather than a
 * ViewPager2. A subclass supplies them, and the constructor stores each as given after
 * ViewDataBinding's setup.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.evleto.live.component.view.AutoCoordinatorLayout;
import com.google.android.material.appbar.AppBarLayout;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class TabPagerBinding extends ViewDataBinding {
  public final AppBarLayout appBar;

  public final Button followButton;

  public final AutoCoordinatorLayout coordinator;

  public final MagicIndicator indicator;

  public final ViewPager pager;

  /**
   * A null argument is stored as null; nothing here checks it.
   */
  protected TabPagerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, Button followButton, AutoCoordinatorLayout coordinator,
      MagicIndicator indicator, ViewPager pager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.followButton = followButton;
    this.coordinator = coordinator;
    this.indicator = indicator;
    this.pager = pager;
  }
}

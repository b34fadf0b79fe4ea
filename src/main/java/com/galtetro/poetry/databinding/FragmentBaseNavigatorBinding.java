/*
 * Holds the navigator screen's navigation bar, tab indicator and ViewPager2 as public final
 * fields, set once by the subclass constructor.
 */
package com.galtetro.poetry.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.galtetro.baseui.widgets.NavigationBar;
import com.galtetro.poetry.widget.UniversalIndicator;

/**
 * Views of layout fragment_base_navigator: the navigation bar, the tab indicator and the pager.
 */
public abstract class FragmentBaseNavigatorBinding extends ViewDataBinding {
  @NonNull
  public final UniversalIndicator indicator;

  @NonNull
  public final NavigationBar navigationBar;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * The views arrive already found and cast; the constructor only stores them, in the same
   * alphabetical order as its parameters.
   */
  protected FragmentBaseNavigatorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      UniversalIndicator indicator, NavigationBar navigationBar, ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.indicator = indicator;
    this.navigationBar = navigationBar;
    this.viewPager = viewPager;
  }
}

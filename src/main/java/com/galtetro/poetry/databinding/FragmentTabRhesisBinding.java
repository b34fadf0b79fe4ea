/*
 * Declares the view handles for a layout holding a NavigationBar, a SmartRefreshHorizontal refresh
 * container and a ViewPager2, each stored once by the constructor. FragmentTabRhesisBindingImpl
 * supplies them from the inflated layout in the same order as their ids.
 */
package com.galtetro.poetry.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.galtetro.baseui.widgets.NavigationBar;
import com.scwang.smart.refresh.horizontal.SmartRefreshHorizontal;

public abstract class FragmentTabRhesisBinding extends ViewDataBinding {
  @NonNull
  public final NavigationBar navigationBar;

  @NonNull
  public final SmartRefreshHorizontal refreshLayout;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Stores the views after ViewDataBinding has recorded the root.
   */
  protected FragmentTabRhesisBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NavigationBar navigationBar, SmartRefreshHorizontal refreshLayout, ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.navigationBar = navigationBar;
    this.refreshLayout = refreshLayout;
    this.viewPager = viewPager;
  }
}

/*
 * Holds typed references to the views of the label detail screen so callers use fields instead of
 * id lookups. ActivityDetailLabelBindingImpl finds each view once and passes it up through the
 * constructor. The fields are final and never change after construction.
 */
package com.galtetro.poetry.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.galtetro.baseui.widgets.NavigationBar;
import com.galtetro.poetry.widget.UniversalIndicator;
import com.google.android.material.appbar.AppBarLayout;

/**
 * Views of layout activity_detail_label: the label header in the collapsing app bar, the tab
 * indicator and the pager of the label's lists.
 */
public abstract class ActivityDetailLabelBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final UniversalIndicator indicator;

  @NonNull
  public final NavigationBar navigationBar;

  @NonNull
  public final TextView textView;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Takes views the subclass has already found and cast, in this parameter order, and hands the
   * binding component, root and observed-field count to the base class.
   */
  protected ActivityDetailLabelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, UniversalIndicator indicator, NavigationBar navigationBar,
      TextView textView, ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.indicator = indicator;
    this.navigationBar = navigationBar;
    this.textView = textView;
    this.viewPager = viewPager;
  }
}

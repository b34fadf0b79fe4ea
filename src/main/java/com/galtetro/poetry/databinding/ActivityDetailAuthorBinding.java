/*
 * Gives the author screen typed, final references to its seven views; a subclass finds them in the
 * inflated tree and passes them to the protected constructor, which stores each one once.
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
 * Views of layout activity_detail_author: the author header (name, dynasty, profile) in the
 * collapsing app bar, the tab indicator and the pager of the author's works.
 */
public abstract class ActivityDetailAuthorBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final UniversalIndicator indicator;

  @NonNull
  public final NavigationBar titleBar;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvDynasty;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Parameters come in alphabetical order of field name, not in the layout's order, so a caller
   * must pass each view by name rather than by its place in the tree.
   */
  protected ActivityDetailAuthorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, UniversalIndicator indicator, NavigationBar titleBar,
      TextView tvContent, TextView tvDynasty, TextView tvName, ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.indicator = indicator;
    this.titleBar = titleBar;
    this.tvContent = tvContent;
    this.tvDynasty = tvDynasty;
    this.tvName = tvName;
    this.viewPager = viewPager;
  }
}

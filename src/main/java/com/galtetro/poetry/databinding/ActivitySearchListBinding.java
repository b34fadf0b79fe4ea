package com.galtetro.poetry.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.galtetro.baseui.widgets.NavigationBar;

/**
 * Views of layout activity_search_list: the navigation bar; the list fragment goes into the
 * container with id fragment.
 */
public abstract class ActivitySearchListBinding extends ViewDataBinding {
  @NonNull
  public final NavigationBar navigationBar;

  /**
   * Subclasses pass the navigation bar found in the inflated layout. The field is marked NonNull,
   * so the layout is expected to contain that view.
   */
  protected ActivitySearchListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NavigationBar navigationBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.navigationBar = navigationBar;
  }
}

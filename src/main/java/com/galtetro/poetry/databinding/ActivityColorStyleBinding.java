/*
 * Exposes the navigation bar and the list as final, non-null fields; a subclass finds them in the
 * inflated tree and passes them to the protected constructor, which stores each one once.
 */
package com.galtetro.poetry.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galtetro.baseui.widgets.NavigationBar;

/**
 * Views of layout activity_color_style: the navigation bar and the colour style list.
 */
public abstract class ActivityColorStyleBinding extends ViewDataBinding {
  @NonNull
  public final NavigationBar navigationBar;

  @NonNull
  public final RecyclerView recyclerView;

  protected ActivityColorStyleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NavigationBar navigationBar, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.navigationBar = navigationBar;
    this.recyclerView = recyclerView;
  }
}

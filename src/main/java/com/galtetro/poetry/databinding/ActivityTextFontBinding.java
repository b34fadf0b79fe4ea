/*
 * Gives the text-font screen typed fields for its navigation bar and list, each set once through
 * the constructor.
 */
package com.galtetro.poetry.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galtetro.baseui.widgets.NavigationBar;

/**
 * Views of layout activity_text_font: the navigation bar and the font list.
 */
public abstract class ActivityTextFontBinding extends ViewDataBinding {
  @NonNull
  public final NavigationBar navigationBar;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Callers must pass navigationBar first, then recyclerView.
   */
  protected ActivityTextFontBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NavigationBar navigationBar, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.navigationBar = navigationBar;
    this.recyclerView = recyclerView;
  }
}

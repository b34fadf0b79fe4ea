/*
 * Abstract binding for layout view_empty that holds its ImageView ivEmpty in a non-null field, set
 * once by the constructor.
 */
package com.galtetro.poetry.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of layout view_empty: the empty image.
 */
public abstract class ViewEmptyBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivEmpty;

  protected ViewEmptyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivEmpty) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivEmpty = ivEmpty;
  }
}

/*
 * Binds a layout with no addressable child views, so only the root and the binding component reach
 * ViewDataBinding.
 */
package com.galtetro.poetry.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Views of layout fragment_rhesis_list: the root only.
 */
public abstract class FragmentRhesisListBinding extends ViewDataBinding {
  protected FragmentRhesisListBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}

/*
 * Abstract binding for layout item_select_param that exposes no child views; its constructor only
 * forwards to ViewDataBinding.
 */
package com.galtetro.poetry.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Views of layout item_select_param: the root only.
 */
public abstract class ItemSelectParamBinding extends ViewDataBinding {
  protected ItemSelectParamBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}

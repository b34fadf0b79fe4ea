package com.galtetro.poetry.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Views of layout activtiy_collect: the root only; the fragment goes into the container with id
 * container_layout.
 */
public abstract class ActivtiyCollectBinding extends ViewDataBinding {
  /**
   * No view fields are exposed, so this constructor only forwards its arguments to
   * ViewDataBinding.
   */
  protected ActivtiyCollectBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}

package com.galtetro.poetry.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Views of layout activtiy_history: the root only; the fragment goes into the container with id
 * container_layout.
 */
public abstract class ActivtiyHistoryBinding extends ViewDataBinding {
  /**
   * This layout has no view fields, so this constructor just passes its three arguments to
   * ViewDataBinding.
   */
  protected ActivtiyHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}

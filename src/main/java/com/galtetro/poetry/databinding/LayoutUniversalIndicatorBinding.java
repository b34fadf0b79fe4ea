/*
 * Abstract binding for layout_universal_indicator that holds its MagicIndicator in a non-null
 * field, which the constructor sets from its last argument.
 */
package com.galtetro.poetry.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Views of layout layout_universal_indicator: the indicator.
 */
public abstract class LayoutUniversalIndicatorBinding extends ViewDataBinding {
  @NonNull
  public final MagicIndicator indicator;

  protected LayoutUniversalIndicatorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MagicIndicator indicator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.indicator = indicator;
  }
}

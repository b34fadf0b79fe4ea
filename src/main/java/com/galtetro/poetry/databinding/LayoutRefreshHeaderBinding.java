/*
 * Abstract binding for layout_refresh_header that keeps its LoadingView in a non-null field,
 * assigned once from the constructor's last argument.
 */
package com.galtetro.poetry.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.galtetro.baseui.loading.LoadingView;

/**
 * Views of layout layout_refresh_header: the spinner.
 */
public abstract class LayoutRefreshHeaderBinding extends ViewDataBinding {
  @NonNull
  public final LoadingView loadingView;

  protected LayoutRefreshHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LoadingView loadingView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loadingView = loadingView;
  }
}

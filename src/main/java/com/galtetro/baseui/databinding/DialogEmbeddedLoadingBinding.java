/*
 * Exposes the loading indicator and the message text as final, non-null fields; a subclass finds
 * both in the inflated tree and hands them to the protected constructor, which stores each one
 * once.
 */
package com.galtetro.baseui.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.galtetro.baseui.loading.LoadingView;

/**
 * Views of layout dialog_embedded_loading: the spinner and the message.
 */
public abstract class DialogEmbeddedLoadingBinding extends ViewDataBinding {
  @NonNull
  public final LoadingView loadingView;

  @NonNull
  public final TextView tvMessage;

  protected DialogEmbeddedLoadingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LoadingView loadingView, TextView tvMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loadingView = loadingView;
    this.tvMessage = tvMessage;
  }
}

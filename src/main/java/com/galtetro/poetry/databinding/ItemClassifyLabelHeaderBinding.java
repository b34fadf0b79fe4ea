/*
 * Declares one text view handle for a header item layout. It is stored once by the constructor and
 * filled by ItemClassifyLabelHeaderBindingImpl from the view with id textView.
 */
package com.galtetro.poetry.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemClassifyLabelHeaderBinding extends ViewDataBinding {
  @NonNull
  public final TextView textView;

  protected ItemClassifyLabelHeaderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textView = textView;
  }
}

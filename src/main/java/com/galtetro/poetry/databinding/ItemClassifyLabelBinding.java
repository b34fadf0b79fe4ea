/*
 * Declares one text view handle for a label item layout; ItemClassifyLabelBindingImpl fills it
 * from the view whose id is labelTextView.
 */
package com.galtetro.poetry.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemClassifyLabelBinding extends ViewDataBinding {
  @NonNull
  public final TextView textView;

  protected ItemClassifyLabelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textView = textView;
  }
}

/*
 * Declares the single text view handle for an item layout, stored once by the constructor and
 * filled by ItemArrayBindingImpl from the view with id textView.
 */
package com.galtetro.poetry.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemArrayBinding extends ViewDataBinding {
  @NonNull
  public final TextView textView;

  protected ItemArrayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textView = textView;
  }
}

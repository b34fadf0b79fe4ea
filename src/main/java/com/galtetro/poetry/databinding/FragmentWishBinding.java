/*
 * Declares the view handles for a layout with an EditText, a NavigationBar and a TextView, stored
 * once by the constructor for callers to read. In FragmentWishBindingImpl, the textView field
 * receives the view whose id is wishTextView.
 */
package com.galtetro.poetry.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.galtetro.baseui.widgets.NavigationBar;

public abstract class FragmentWishBinding extends ViewDataBinding {
  @NonNull
  public final EditText editText;

  @NonNull
  public final NavigationBar navigationBar;

  @NonNull
  public final TextView textView;

  protected FragmentWishBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText editText, NavigationBar navigationBar, TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editText = editText;
    this.navigationBar = navigationBar;
    this.textView = textView;
  }
}

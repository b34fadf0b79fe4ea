package com.galtetro.poetry.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds two text views; textView1 is backed by the view with id textView3, textView2 by id textView1.
 */
public abstract class ItemClassifyAuthorBinding extends ViewDataBinding {
  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView2;

  /**
   * The local field count goes straight to ViewDataBinding and is 0 from the subclass.
   */
  protected ItemClassifyAuthorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView textView1, TextView textView2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textView1 = textView1;
    this.textView2 = textView2;
  }
}

/*
 * Holds the test layout's single id-carrying view as a final field, set through the constructor by
 * ActivityTestBindingImpl.
 */
package com.galtetro.poetry.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of layout activity_test: the test text view.
 */
public abstract class ActivityTestBinding extends ViewDataBinding {
  @NonNull
  public final TextView expandableTextView;

  /**
   * Receives that view already cast by the subclass.
   */
  protected ActivityTestBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView expandableTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.expandableTextView = expandableTextView;
  }
}

/*
 * Holds the final, non-null TextView of a colour style list item, supplied once by a subclass
 * through the constructor.
 */
package com.galtetro.poetry.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of layout item_color_style: the colour style name.
 */
public abstract class ItemColorStyleBinding extends ViewDataBinding {
  @NonNull
  public final TextView colorStyleText;

  /**
   * Forwards the root and component to ViewDataBinding, then keeps the text view.
   */
  protected ItemColorStyleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView colorStyleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.colorStyleText = colorStyleText;
  }
}

/*
 * Holds the final, non-null TextView of a font list item, set once by a subclass.
 */
package com.galtetro.poetry.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of layout item_font: the font name.
 */
public abstract class ItemFontBinding extends ViewDataBinding {
  @NonNull
  public final TextView fontText;

  /**
   * Calls ViewDataBinding first, then stores the text view as given.
   */
  protected ItemFontBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView fontText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fontText = fontText;
  }
}

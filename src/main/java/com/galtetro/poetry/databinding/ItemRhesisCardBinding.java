/*
 * Holds the two final, non-null TextViews of a card item, set once by a subclass through the
 * constructor.
 */
package com.galtetro.poetry.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of layout item_rhesis_card: the card's line text and its author text.
 */
public abstract class ItemRhesisCardBinding extends ViewDataBinding {
  @NonNull
  public final TextView cardText;

  @NonNull
  public final TextView cardVerticalText;

  /**
   * Takes cardText before cardVerticalText. ViewDataBinding receives the root and component first.
   */
  protected ItemRhesisCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView cardText, TextView cardVerticalText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardText = cardText;
    this.cardVerticalText = cardVerticalText;
  }
}

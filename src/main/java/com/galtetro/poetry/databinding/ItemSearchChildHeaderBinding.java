/*
 * Holds the final, non-null TextView of a search result header, set once by a subclass.
 */
package com.galtetro.poetry.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of layout item_search_child_header: the header text.
 */
public abstract class ItemSearchChildHeaderBinding extends ViewDataBinding {
  @NonNull
  public final TextView headerText;

  /**
   * Passes the root and component to ViewDataBinding before keeping headerText.
   */
  protected ItemSearchChildHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView headerText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerText = headerText;
  }
}

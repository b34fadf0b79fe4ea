/*
 * Holds the final, non-null TextView of a search result footer, set once by a subclass.
 */
package com.galtetro.poetry.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of layout item_search_child_footer: the footer text.
 */
public abstract class ItemSearchChildFooterBinding extends ViewDataBinding {
  @NonNull
  public final TextView footerText;

  /**
   * Passes the root and component to ViewDataBinding before keeping footerText.
   */
  protected ItemSearchChildFooterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView footerText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.footerText = footerText;
  }
}

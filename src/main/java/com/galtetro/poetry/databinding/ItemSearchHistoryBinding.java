/*
 * Holds the final, non-null TextView of a search history item, set once by a subclass.
 */
package com.galtetro.poetry.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of layout item_search_history: the history keyword.
 */
public abstract class ItemSearchHistoryBinding extends ViewDataBinding {
  @NonNull
  public final TextView historyText;

  /**
   * Passes the root and component to ViewDataBinding before keeping historyText.
   */
  protected ItemSearchHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView historyText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.historyText = historyText;
  }
}

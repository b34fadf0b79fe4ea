/*
 * Holds the final, non-null RecyclerView inside a search result item, set once by a subclass.
 */
package com.galtetro.poetry.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Views of layout item_search_result: the nested result list.
 */
public abstract class ItemSearchResultBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView resultList;

  /**
   * Passes the root and component to ViewDataBinding before keeping resultList.
   */
  protected ItemSearchResultBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView resultList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.resultList = resultList;
  }
}

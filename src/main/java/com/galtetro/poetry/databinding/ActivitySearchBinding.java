/*
 * Holds typed references to the search screen's header container, input, text and two lists.
 * ActivitySearchBindingImpl passes them once through the constructor, and they stay fixed
 * afterwards.
 */
package com.galtetro.poetry.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Views of layout activity_search: the search header (input, cancel), the history list and the
 * result list.
 */
public abstract class ActivitySearchBinding extends ViewDataBinding {
  @NonNull
  public final EditText etSearch;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final RecyclerView rvSearchHistory;

  @NonNull
  public final RecyclerView rvSearchResult;

  @NonNull
  public final TextView textView;

  /**
   * Two RecyclerView parameters sit side by side, and the subclass must pass the history list
   * before the result list. A swap would still compile but bind the lists the wrong way round.
   */
  protected ActivitySearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etSearch, LinearLayout headerLayout, RecyclerView rvSearchHistory,
      RecyclerView rvSearchResult, TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etSearch = etSearch;
    this.headerLayout = headerLayout;
    this.rvSearchHistory = rvSearchHistory;
    this.rvSearchResult = rvSearchResult;
    this.textView = textView;
  }
}

/*
 * Exposes the author-group and author RecyclerViews as public final fields, set once by the
 * subclass constructor.
 */
package com.galtetro.poetry.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Views of layout fragment_classify_author: the letter list and the author list.
 */
public abstract class FragmentClassifyAuthorBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView authorGroupRecyclerView;

  @NonNull
  public final RecyclerView authorRecyclerView;

  /**
   * Both parameters share one type, so only their order keeps the group list and the author list
   * apart.
   */
  protected FragmentClassifyAuthorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView authorGroupRecyclerView, RecyclerView authorRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.authorGroupRecyclerView = authorGroupRecyclerView;
    this.authorRecyclerView = authorRecyclerView;
  }
}

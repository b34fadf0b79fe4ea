/*
 * Exposes the seven views of the poem-list screen as final public fields, so callers reach them
 * without searching the view tree. A subclass supplies them once through the constructor, and
 * ViewDataBinding keeps the root and the binding component.
 */
package com.galtetro.poetry.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Views of layout fragment_classify_poetry: the label/author filter bar and the refreshable
 * poem list.
 */
public abstract class FragmentClassifyPoetryBinding extends ViewDataBinding {
  /**
   * RecyclerView that shows the poem rows.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final LinearLayout selectParamLayout;

  @NonNull
  public final TextView tvAuthor;

  @NonNull
  public final TextView tvAuthorTitle;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView tvLabelTitle;

  /**
   * Stores each view once. The fields are final and annotated non-null, so a subclass must pass
   * all seven in this order. The local field count goes to ViewDataBinding unchanged.
   */
  protected FragmentClassifyPoetryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, SmartRefreshLayout refreshLayout, LinearLayout selectParamLayout,
      TextView tvAuthor, TextView tvAuthorTitle, TextView tvLabel, TextView tvLabelTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.selectParamLayout = selectParamLayout;
    this.tvAuthor = tvAuthor;
    this.tvAuthorTitle = tvAuthorTitle;
    this.tvLabel = tvLabel;
    this.tvLabelTitle = tvLabelTitle;
  }
}

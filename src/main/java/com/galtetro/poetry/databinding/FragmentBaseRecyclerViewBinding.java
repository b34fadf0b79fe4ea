/*
 * Exposes the SmartRefreshLayout and the RecyclerView as public final fields, assigned once by the
 * subclass constructor.
 */
package com.galtetro.poetry.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Views of layout fragment_base_recycler_view: the refresh layout and the list inside it.
 */
public abstract class FragmentBaseRecyclerViewBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Stores the views as given. The order is recyclerView then refreshLayout, the reverse of their
   * slot numbers in the subclass.
   */
  protected FragmentBaseRecyclerViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, SmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }
}

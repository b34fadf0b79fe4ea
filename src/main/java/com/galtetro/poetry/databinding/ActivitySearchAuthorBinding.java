/*
 * Holds typed references to the author search screen's five id-carrying views: the header
 * container, its input and text, the refresh container and the list inside it. They are passed
 * once through the constructor by ActivitySearchAuthorBindingImpl and stay fixed.
 */
package com.galtetro.poetry.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Views of layout activity_search_author: the search header (input, cancel) and the refreshable
 * author result list.
 */
public abstract class ActivitySearchAuthorBinding extends ViewDataBinding {
  @NonNull
  public final EditText etSearch;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView textView;

  /**
   * Parameters follow field-name order, so the header LinearLayout arrives second and the refresh
   * layout fourth. The subclass passes views in exactly this sequence.
   */
  protected ActivitySearchAuthorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etSearch, LinearLayout headerLayout, RecyclerView recyclerView,
      SmartRefreshLayout refreshLayout, TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etSearch = etSearch;
    this.headerLayout = headerLayout;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.textView = textView;
  }
}

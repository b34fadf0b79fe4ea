/*
 * Exposes the label-group and label RecyclerViews as public final fields, assigned once by the
 * subclass constructor.
 */
package com.galtetro.poetry.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Views of layout fragment_classify_label: the group list and the label list.
 */
public abstract class FragmentClassifyLabelBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView labelGroupRecyclerView;

  @NonNull
  public final RecyclerView labelRecyclerView;

  /**
   * The two parameters have the same type, so the caller's argument order alone decides which list
   * becomes labelGroupRecyclerView.
   */
  protected FragmentClassifyLabelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView labelGroupRecyclerView, RecyclerView labelRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.labelGroupRecyclerView = labelGroupRecyclerView;
    this.labelRecyclerView = labelRecyclerView;
  }
}

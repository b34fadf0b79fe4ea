/*
 * Builds the binding for the poem detail layout. mapBindings collects the root and ten id-carrying
 * views into an eleven-slot array, and the private constructor casts each slot into the matching
 * parent field. It then clears the root's tag, tags the root with this binding and calls
 * invalidateAll. With no variables or observed fields, a rebind only resets the dirty flag.
 */
package com.galtetro.poetry.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galtetro.poetry.R;

public class ActivityDetailPoetryBindingImpl extends ActivityDetailPoetryBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  @NonNull
  private final LinearLayout rootLayout;

  private long dirtyFlags = -1;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Indices 1 to 10 fit the size 11 passed to mapBindings, with slot 0 for the root. A new
    // id-carrying view needs a new index here, a larger size and a new cast below.
    sViewsWithIds.put(R.id.titleBar, 1);
    sViewsWithIds.put(R.id.scrollView, 2);
    sViewsWithIds.put(R.id.tvTitle, 3);
    sViewsWithIds.put(R.id.tvAuthor, 4);
    sViewsWithIds.put(R.id.tvContent, 5);
    sViewsWithIds.put(R.id.indicator, 6);
    sViewsWithIds.put(R.id.tvTranslate, 7);
    sViewsWithIds.put(R.id.tvAuthorTitle, 8);
    sViewsWithIds.put(R.id.tvAuthorDetail, 9);
    sViewsWithIds.put(R.id.tvAuthorMore, 10);
  }

  public ActivityDetailPoetryBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      dirtyFlags = 0;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  private ActivityDetailPoetryBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Each cast picks its slot by field, not by position. indicator comes from bindings[6],
    // scrollView from [2] and titleBar from [1]. The text views take [4], [9], [10], [8], [5], [3]
    // and [7], matching the parent's alphabetical parameters.
    super(bindingComponent, root, 0
        , (com.galtetro.poetry.widget.UniversalIndicator) bindings[6]
        , (androidx.core.widget.NestedScrollView) bindings[2]
        , (com.galtetro.baseui.widgets.NavigationBar) bindings[1]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[7]
        );
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return true;
  }
}

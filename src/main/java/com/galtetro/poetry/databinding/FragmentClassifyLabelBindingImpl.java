/*
 * Binds the classify-label layout, a LinearLayout root with two id-mapped RecyclerViews, to
 * FragmentClassifyLabelBinding. The public constructor maps the views into a three-slot array. The
 * private one stores them, clears the root tag, attaches the binding and schedules a rebind.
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

public class FragmentClassifyLabelBindingImpl extends FragmentClassifyLabelBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  @NonNull
  private final LinearLayout rootLayout;

  private long dirtyFlags = -1;

  static {
    sIncludes = null;
    // labelGroupRecyclerView gets slot 1 and labelRecyclerView slot 2; slot 0 stays for the root.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.labelGroupRecyclerView, 1);
    sViewsWithIds.put(R.id.labelRecyclerView, 2);
  }

  public FragmentClassifyLabelBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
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
    // Any nonzero value makes hasPendingBindings true. 0x1 is the only bit used, since there are
    // no variables to track separately.
    synchronized (this) {
      dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  private FragmentClassifyLabelBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.recyclerview.widget.RecyclerView) bindings[1]
        , (androidx.recyclerview.widget.RecyclerView) bindings[2]
        );
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so no change is ever reported.
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return true;
  }
}

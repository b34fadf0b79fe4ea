/*
 * Builds the binding for an inflated dialog_embedded_loading tree. mapBindings fills three slots
 * from the root, with loadingView in slot 1 and tvMessage in slot 2 as the id table directs. The
 * private constructor casts them into the base fields, keeps slot 0 as the FrameLayout root,
 * clears its plain tag and calls invalidateAll. No variables exist, so setVariable reports every
 * id as handled and a rebind just clears the dirty flag.
 */
package com.galtetro.baseui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galtetro.baseui.R;

public class DialogEmbeddedLoadingBindingImpl extends DialogEmbeddedLoadingBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  @NonNull
  private final FrameLayout rootLayout;

  /**
   * -1 sets every bit, so a fresh binding reports pending work until executeBindings first runs;
   * invalidateAll sets 1 and executeBindings clears it to 0.
   */
  private long dirtyFlags = -1;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.loadingView, 1);
    sViewsWithIds.put(R.id.tvMessage, 2);
  }

  public DialogEmbeddedLoadingBindingImpl(@Nullable DataBindingComponent bindingComponent,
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
    synchronized (this) {
      dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  private DialogEmbeddedLoadingBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.galtetro.baseui.loading.LoadingView) bindings[1]
        , (android.widget.TextView) bindings[2]
        );
    this.rootLayout = (FrameLayout) bindings[0];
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

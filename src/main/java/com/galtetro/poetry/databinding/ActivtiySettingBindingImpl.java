/*
 * Wires the settings layout into ActivtiySettingBinding. mapBindings walks the root LinearLayout
 * and places the six id-mapped views in slots 1 to 6, and the private constructor casts each slot
 * into its field. No data is bound, so executeBindings only resets the dirty flag that
 * invalidateAll set.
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

public class ActivtiySettingBindingImpl extends ActivtiySettingBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  @NonNull
  private final LinearLayout rootLayout;

  private long dirtyFlags = -1;

  static {
    sIncludes = null;
    // Slots follow this listing order, so secondRow is 3, fifthRow 4, sixthRow 5 and seventhRow 6.
    // The array size of 7 below covers these plus root slot 0.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.navigationBar, 1);
    sViewsWithIds.put(R.id.versionText, 2);
    sViewsWithIds.put(R.id.secondRow, 3);
    sViewsWithIds.put(R.id.fifthRow, 4);
    sViewsWithIds.put(R.id.sixthRow, 5);
    sViewsWithIds.put(R.id.seventhRow, 6);
  }

  public ActivtiySettingBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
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

  private ActivtiySettingBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Each cast must match the view type in its slot: for example, slot 4 is cast to LinearLayout
    // for fifthRow and slot 2 to TextView for versionText. A mismatch throws ClassCastException
    // during construction.
    super(bindingComponent, root, 0
        , (android.widget.LinearLayout) bindings[4]
        , (com.galtetro.baseui.widgets.NavigationBar) bindings[1]
        , (android.widget.LinearLayout) bindings[3]
        , (android.widget.LinearLayout) bindings[6]
        , (android.widget.LinearLayout) bindings[5]
        , (android.widget.TextView) bindings[2]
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

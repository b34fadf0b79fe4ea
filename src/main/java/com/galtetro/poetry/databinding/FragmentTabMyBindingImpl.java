/*
 * Binds a layout with a ConstraintLayout root, a NavigationBar and five RelativeLayout views, with
 * no variables or expressions. The public constructor has mapBindings collect the seven views into
 * an array indexed through sViewsWithIds, and the private constructor casts them into the base
 * fields. dirtyFlags is the only mutable state: invalidateAll sets it and requests a rebind,
 * executeBindings clears it and hasPendingBindings reads it, all under the object lock.
 */
package com.galtetro.poetry.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galtetro.poetry.R;

public class FragmentTabMyBindingImpl extends FragmentTabMyBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  @NonNull
  private final ConstraintLayout rootLayout;

  private long dirtyFlags = -1;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.navigationBar, 1);
    sViewsWithIds.put(R.id.relativeLayout1, 2);
    sViewsWithIds.put(R.id.relativeLayout2, 3);
    sViewsWithIds.put(R.id.relativeLayout3, 4);
    sViewsWithIds.put(R.id.relativeLayout4, 5);
    sViewsWithIds.put(R.id.relativeLayout5, 6);
  }

  public FragmentTabMyBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The count 7 is the root at slot 0 plus the six id-mapped views at slots 1 to 6.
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

  private FragmentTabMyBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slots are not passed in id order: relativeLayout1 receives slot 4 (id relativeLayout3),
    // relativeLayout2 slot 2 (id relativeLayout1) and relativeLayout3 slot 3 (id relativeLayout2),
    // while relativeLayout4 and relativeLayout5 take slots 5 and 6.
    super(bindingComponent, root, 0
        , (com.galtetro.baseui.widgets.NavigationBar) bindings[1]
        , (android.widget.RelativeLayout) bindings[4]
        , (android.widget.RelativeLayout) bindings[2]
        , (android.widget.RelativeLayout) bindings[3]
        , (android.widget.RelativeLayout) bindings[5]
        , (android.widget.RelativeLayout) bindings[6]
        );
    this.rootLayout = (ConstraintLayout) bindings[0];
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

/*
 * Connects the navigator layout to FragmentBaseNavigatorBinding. mapBindings collects the
 * navigation bar, indicator and pager under the LinearLayout root, and the private constructor
 * casts them into place. Nothing is data-bound, so the rebind cycle only toggles a dirty flag.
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

public class FragmentBaseNavigatorBindingImpl extends FragmentBaseNavigatorBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  @NonNull
  private final LinearLayout rootLayout;

  private long dirtyFlags = -1;

  static {
    sIncludes = null;
    // The ids map to slots 1, 2 and 3 in listing order, leaving 0 for the root; that is why four
    // slots are requested below.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.navigationBar, 1);
    sViewsWithIds.put(R.id.indicator, 2);
    sViewsWithIds.put(R.id.viewPager, 3);
  }

  public FragmentBaseNavigatorBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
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

  private FragmentBaseNavigatorBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The indicator is slot 2 and the navigation bar slot 1, yet they are passed first and second,
    // because the superclass parameters are alphabetical.
    super(bindingComponent, root, 0
        , (com.galtetro.poetry.widget.UniversalIndicator) bindings[2]
        , (com.galtetro.baseui.widgets.NavigationBar) bindings[1]
        , (androidx.viewpager2.widget.ViewPager2) bindings[3]
        );
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Schedules a first executeBindings through requestRebind, which here only sets dirtyFlags
    // back to zero.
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

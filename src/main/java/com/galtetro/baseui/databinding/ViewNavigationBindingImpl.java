/*
 * Builds the binding for an inflated view_navigation tree. mapBindings fills seven slots from the
 * root: one for the root and six from the id table. The private constructor casts each slot into
 * the base constructor's parameters. There is no separate root field, because the root itself
 * becomes container. The layout has no variables, so setVariable reports every id as handled and a
 * rebind only clears dirtyFlags.
 */
package com.galtetro.baseui.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galtetro.baseui.R;

public class ViewNavigationBindingImpl extends ViewNavigationBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  private long dirtyFlags = -1;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.ivBack, 1);
    sViewsWithIds.put(R.id.tvNarTitle, 2);
    sViewsWithIds.put(R.id.ivRight1, 3);
    sViewsWithIds.put(R.id.ivRight2, 4);
    sViewsWithIds.put(R.id.ivRight3, 5);
    sViewsWithIds.put(R.id.tvRight, 6);
  }

  public ViewNavigationBindingImpl(@Nullable DataBindingComponent bindingComponent,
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

  private ViewNavigationBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slots follow the id table while the arguments follow the base constructor, so slot 2
    // (tvNarTitle) goes last as tvTitle and slots 3 to 6 fill ivRight1 to ivRight3 and tvRight;
    // changing either order means updating these casts to match.
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (android.widget.ImageView) bindings[1]
        , (android.widget.ImageView) bindings[3]
        , (android.widget.ImageView) bindings[4]
        , (android.widget.ImageView) bindings[5]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[2]
        );
    // container is the root, so its plain tag is cleared through that field.
    this.container.setTag(null);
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

// Stand-in for androidx.databinding.ViewDataBinding of androidx.databinding:databinding-runtime,
// which no registry here serves. It keeps the part of the runtime this app's generated bindings
// use: the root view, the walk that fills a binding's view slots (mapBindings), the link from a
// root view to its binding, and the pending-bindings cycle. The layouts here have no binding
// expressions, observables or <include>s, so those parts of the real runtime are left out.
package androidx.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class ViewDataBinding {
  private final View root;

  private boolean pendingRebind;

  private boolean executingPendingBindings;

  private final Runnable rebindRunnable = new Runnable() {
    @Override
    public void run() {
      synchronized (ViewDataBinding.this) {
        pendingRebind = false;
      }
      executePendingBindings();
    }
  };

  /**
   * The component is unused (this app has no binding adapters) and no field is observed, so only
   * the root is kept.
   */
  protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
    // Unlike the real constructor, this one throws no IllegalStateException when the calling
    // thread has no Looper.
    this.root = root;
  }

  @NonNull
  public View getRoot() {
    return root;
  }

  public abstract boolean setVariable(int variableId, @Nullable Object value);

  public abstract void invalidateAll();

  public abstract boolean hasPendingBindings();

  protected abstract void executeBindings();

  protected abstract boolean onFieldChange(int localFieldId, Object object, int fieldId);

  /**
   * Runs the pending bindings now, on the calling (UI) thread.
   */
  public void executePendingBindings() {
    if (executingPendingBindings) {
      requestRebind();
      return;
    }
    if (!hasPendingBindings()) {
      return;
    }
    executingPendingBindings = true;
    executeBindings();
    executingPendingBindings = false;
  }

  /**
   * Schedules executePendingBindings on the root's UI thread once; a view that is not attached yet
   * runs it when it is attached, as the real runtime does.
   */
  protected void requestRebind() {
    synchronized (this) {
      if (pendingRebind) {
        return;
      }
      pendingRebind = true;
    }
    // On API 16 and up, the real runtime posts a Choreographer frame callback here instead.
    root.post(rebindRunnable);
  }

  /**
   * Links the root view to this binding. The generated code clears the root's layout tag first;
   * the link is kept in that plain tag (the real runtime's form where it has no keyed tag id), and
   * getBinding reads it back.
   */
  protected void setRootTag(View view) {
    view.setTag(this);
  }

  static ViewDataBinding getBinding(@Nullable View view) {
    if (view != null) {
      Object tag = view.getTag();
      if (tag instanceof ViewDataBinding) {
        return (ViewDataBinding) tag;
      }
    }
    return null;
  }

  /**
   * Walks the inflated tree and returns the views in the slots the generated *BindingImpl asks
   * for: the root (tagged "layout/<name>_<n>") in slot n, every other view whose id is a key of
   * viewsWithIds in that slot. The first view found for a slot keeps it, and the subtree of a
   * view that already has its own binding (a nested binding layout) is not entered.
   */
  protected static Object[] mapBindings(DataBindingComponent bindingComponent, View root,
      int numBindings, IncludedLayouts includes, SparseIntArray viewsWithIds) {
    Object[] bindings = new Object[numBindings];
    mapBindings(root, bindings, viewsWithIds, true);
    return bindings;
  }

  private static void mapBindings(View view, Object[] bindings, SparseIntArray viewsWithIds,
      boolean isRoot) {
    if (getBinding(view) != null) {
      return;
    }
    Object tagObj = view.getTag();
    String tag = tagObj instanceof String ? (String) tagObj : null;
    boolean isBound = false;
    if (isRoot && tag != null && tag.startsWith("layout")) {
      int underscoreIndex = tag.lastIndexOf('_');
      if (underscoreIndex > 0 && isNumeric(tag, underscoreIndex + 1)) {
        int index = Integer.parseInt(tag.substring(underscoreIndex + 1));
        if (bindings[index] == null) {
          bindings[index] = view;
        }
        isBound = true;
      }
    }
    // A view tagged "binding_<n>" gets no slot here; the real runtime puts it in slot n.
    if (!isBound) {
      int id = view.getId();
      if (id > 0 && viewsWithIds != null) {
        int index = viewsWithIds.get(id, -1);
        if (index >= 0 && bindings[index] == null) {
          bindings[index] = view;
        }
      }
    }
    if (view instanceof ViewGroup) {
      ViewGroup viewGroup = (ViewGroup) view;
      int count = viewGroup.getChildCount();
      for (int i = 0; i < count; i++) {
        mapBindings(viewGroup.getChildAt(i), bindings, viewsWithIds, false);
      }
    }
  }

  private static boolean isNumeric(String s, int start) {
    int length = s.length();
    if (length == start) {
      return false;
    }
    for (int i = start; i < length; i++) {
      if (!Character.isDigit(s.charAt(i))) {
        return false;
      }
    }
    return true;
  }

  /**
   * The <include> table of a generated binding. No layout here includes another, so every
   * binding passes null and the type carries nothing.
   */
  protected static class IncludedLayouts {
  }
}

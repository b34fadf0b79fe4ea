/*
 * Declares the view handles for a layout with a NavigationBar and five RelativeLayout views, each
 * assigned once from the constructor arguments and readable by callers. The subclass
 * FragmentTabMyBindingImpl decides which inflated view reaches which field, and its argument order
 * does not follow the numbers in the field names.
 */
package com.galtetro.poetry.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.galtetro.baseui.widgets.NavigationBar;

public abstract class FragmentTabMyBinding extends ViewDataBinding {
  @NonNull
  public final NavigationBar navigationBar;

  @NonNull
  public final RelativeLayout relativeLayout1;

  @NonNull
  public final RelativeLayout relativeLayout2;

  @NonNull
  public final RelativeLayout relativeLayout3;

  @NonNull
  public final RelativeLayout relativeLayout4;

  @NonNull
  public final RelativeLayout relativeLayout5;

  /**
   * Passes the binding component, root and local field count to ViewDataBinding before storing the
   * views.
   */
  protected FragmentTabMyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NavigationBar navigationBar, RelativeLayout relativeLayout1, RelativeLayout relativeLayout2,
      RelativeLayout relativeLayout3, RelativeLayout relativeLayout4, RelativeLayout relativeLayout5) {
    super(_bindingComponent, _root, _localFieldCount);
    this.navigationBar = navigationBar;
    this.relativeLayout1 = relativeLayout1;
    this.relativeLayout2 = relativeLayout2;
    this.relativeLayout3 = relativeLayout3;
    this.relativeLayout4 = relativeLayout4;
    this.relativeLayout5 = relativeLayout5;
  }
}

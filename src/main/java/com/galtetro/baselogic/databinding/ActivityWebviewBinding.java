package com.galtetro.baselogic.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.galtetro.baseui.widgets.NavigationBar;

/**
 * Views of layout activity_webview: the navigation bar and the container the web view is added
 * to.
 */
public abstract class ActivityWebviewBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final NavigationBar navBar;

  /**
   * Both views are non-null. ActivityWebviewBindingImpl takes flContainer from slot 2 and navBar
   * from slot 1 of its bindings array, and passes 0 local fields.
   */
  protected ActivityWebviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flContainer, NavigationBar navBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flContainer = flContainer;
    this.navBar = navBar;
  }
}

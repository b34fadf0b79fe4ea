/*
 * Exposes the feedback screen's three id-carrying views as final fields, filled once through the
 * constructor by ActivityFeedbackBindingImpl.
 */
package com.galtetro.poetry.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.galtetro.baseui.widgets.NavigationBar;

/**
 * Views of layout activity_feedback: the navigation bar, the feedback input and the submit
 * text.
 */
public abstract class ActivityFeedbackBinding extends ViewDataBinding {
  @NonNull
  public final EditText etContent;

  @NonNull
  public final NavigationBar navigationBar;

  @NonNull
  public final TextView textView;

  /**
   * Views arrive in the order etContent, navigationBar, textView, and the subclass must match it.
   */
  protected ActivityFeedbackBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etContent, NavigationBar navigationBar, TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etContent = etContent;
    this.navigationBar = navigationBar;
    this.textView = textView;
  }
}

/*
 * Holds the five views of the text-size screen as public final fields, filled once by the subclass
 * constructor that finds them in the inflated layout.
 */
package com.galtetro.poetry.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.galtetro.baseui.seekbar.BubbleSeekBar;
import com.galtetro.baseui.widgets.NavigationBar;

/**
 * Views of layout activity_text_size: the navigation bar, the size seek bar and the three
 * preview texts.
 */
public abstract class ActivityTextSizeBinding extends ViewDataBinding {
  @NonNull
  public final TextView firstTextView;

  @NonNull
  public final NavigationBar navigationBar;

  @NonNull
  public final TextView secondTextView;

  @NonNull
  public final BubbleSeekBar seekBar;

  @NonNull
  public final TextView thirdTextView;

  /**
   * Arguments come in field-name order, not layout order. The three TextView parameters can be
   * swapped without a compile error, so the caller must pass each view in its own slot.
   */
  protected ActivityTextSizeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView firstTextView, NavigationBar navigationBar, TextView secondTextView,
      BubbleSeekBar seekBar, TextView thirdTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstTextView = firstTextView;
    this.navigationBar = navigationBar;
    this.secondTextView = secondTextView;
    this.seekBar = seekBar;
    this.thirdTextView = thirdTextView;
  }
}

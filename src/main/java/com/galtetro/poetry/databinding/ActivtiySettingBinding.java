/*
 * Exposes the settings screen's navigation bar, version text and four row containers as public
 * final fields, assigned once by the subclass constructor after it finds them.
 */
package com.galtetro.poetry.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.galtetro.baseui.widgets.NavigationBar;

/**
 * Views of layout activtiy_setting: the navigation bar, the version text and the clickable
 * setting rows.
 */
public abstract class ActivtiySettingBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout fifthRow;

  @NonNull
  public final NavigationBar navigationBar;

  @NonNull
  public final LinearLayout secondRow;

  @NonNull
  public final LinearLayout seventhRow;

  @NonNull
  public final LinearLayout sixthRow;

  @NonNull
  public final TextView versionText;

  /**
   * Parameters run in alphabetical field order. The four rows are all LinearLayout, so passing
   * them in the wrong slots still compiles.
   */
  protected ActivtiySettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout fifthRow, NavigationBar navigationBar, LinearLayout secondRow,
      LinearLayout seventhRow, LinearLayout sixthRow, TextView versionText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fifthRow = fifthRow;
    this.navigationBar = navigationBar;
    this.secondRow = secondRow;
    this.seventhRow = seventhRow;
    this.sixthRow = sixthRow;
    this.versionText = versionText;
  }
}

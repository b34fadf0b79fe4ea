package com.galtetro.baseui.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Views of layout view_navigation: the bar container (the root), the back icon, the title, the
 * three right icons and the right text.
 */
public abstract class ViewNavigationBinding extends ViewDataBinding {
  /**
   * Bound from the view with id clContainer, the root.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivRight1;

  @NonNull
  public final ImageView ivRight2;

  @NonNull
  public final ImageView ivRight3;

  @NonNull
  public final TextView tvRight;

  /**
   * Bound from the view with id tvNarTitle.
   */
  @NonNull
  public final TextView tvTitle;

  /**
   * Parameter order is not slot order. ViewNavigationBindingImpl passes slot 0 (the root) as
   * container, slot 2 as tvTitle, and slots 3, 4, 5 and 6 as ivRight1, ivRight2, ivRight3 and
   * tvRight.
   */
  protected ViewNavigationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout container, ImageView ivBack, ImageView ivRight1, ImageView ivRight2,
      ImageView ivRight3, TextView tvRight, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.ivBack = ivBack;
    this.ivRight1 = ivRight1;
    this.ivRight2 = ivRight2;
    this.ivRight3 = ivRight3;
    this.tvRight = tvRight;
    this.tvTitle = tvTitle;
  }
}

/*
 * Declares the view handles for a layout holding an image view and a ViewPager2. Each is assigned
 * once by the constructor and read by callers, and FragmentTabHomeBindingImpl supplies both from
 * the inflated layout.
 */
package com.galtetro.poetry.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

public abstract class FragmentTabHomeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ViewPager2 viewPager;

  protected FragmentTabHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView, ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.viewPager = viewPager;
  }
}

/*
 * Holds typed references to the ten id-carrying views of the poem detail screen.
 * ActivityDetailPoetryBindingImpl finds them once in the inflated tree and passes them to the
 * constructor, and they stay fixed for the life of the binding. Screens reach these views through
 * the fields rather than through findViewById.
 */
package com.galtetro.poetry.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.galtetro.baseui.widgets.NavigationBar;
import com.galtetro.poetry.widget.UniversalIndicator;

/**
 * Views of layout activity_detail_poetry: the poem (title, author, content), the
 * translation/notes tabs and the author section in one scroll view.
 */
public abstract class ActivityDetailPoetryBinding extends ViewDataBinding {
  @NonNull
  public final UniversalIndicator indicator;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final NavigationBar titleBar;

  @NonNull
  public final TextView tvAuthor;

  @NonNull
  public final TextView tvAuthorDetail;

  @NonNull
  public final TextView tvAuthorMore;

  @NonNull
  public final TextView tvAuthorTitle;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTranslate;

  /**
   * Parameters are in alphabetical order of field name, and the subclass must pass views in
   * exactly this order. Eight of them are TextViews, so two swapped arguments would still compile
   * but bind the wrong view.
   */
  protected ActivityDetailPoetryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      UniversalIndicator indicator, NestedScrollView scrollView, NavigationBar titleBar,
      TextView tvAuthor, TextView tvAuthorDetail, TextView tvAuthorMore, TextView tvAuthorTitle,
      TextView tvContent, TextView tvTitle, TextView tvTranslate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.indicator = indicator;
    this.scrollView = scrollView;
    this.titleBar = titleBar;
    this.tvAuthor = tvAuthor;
    this.tvAuthorDetail = tvAuthorDetail;
    this.tvAuthorMore = tvAuthorMore;
    this.tvAuthorTitle = tvAuthorTitle;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
    this.tvTranslate = tvTranslate;
  }
}

/*
 * Holds the label and author filter views as public final fields, set once by the subclass
 * constructor. Each group is a title TextView, a param TextView and an ImageView.
 */
package com.galtetro.poetry.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of layout fragment_classify_article: the label/author filter bar; the article list goes
 * into the container with id article_container.
 */
public abstract class FragmentClassifyArticleBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivClearAuthor;

  @NonNull
  public final ImageView ivClearLabel;

  @NonNull
  public final TextView tvAuthorParam;

  @NonNull
  public final TextView tvAuthorTitle;

  @NonNull
  public final TextView tvLabelParam;

  @NonNull
  public final TextView tvLabelTitle;

  /**
   * Four of the six parameters are TextViews and two are ImageViews. A label view and an author
   * view passed in swapped positions still compile, so the caller must keep each in its named
   * slot.
   */
  protected FragmentClassifyArticleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivClearAuthor, ImageView ivClearLabel, TextView tvAuthorParam,
      TextView tvAuthorTitle, TextView tvLabelParam, TextView tvLabelTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClearAuthor = ivClearAuthor;
    this.ivClearLabel = ivClearLabel;
    this.tvAuthorParam = tvAuthorParam;
    this.tvAuthorTitle = tvAuthorTitle;
    this.tvLabelParam = tvLabelParam;
    this.tvLabelTitle = tvLabelTitle;
  }
}

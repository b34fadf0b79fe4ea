/*
 * Base binding for a layout with no view fields; the subclass supplies the root and a local field
 * count.
 */
package com.galtetro.poetry.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Views of layout fragment_article_list: the root only.
 */
public abstract class FragmentArticleListBinding extends ViewDataBinding {
  protected FragmentArticleListBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}

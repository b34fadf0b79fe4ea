/*
 * Inflates the view_empty layout with a chosen image, to serve as an empty-state view.
 * createEmptyView uses R.mipmap.ic_drawable_albulm_empty as its image.
 */
package com.galtetro.poetry.view

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.DrawableRes
import androidx.databinding.DataBindingUtil
import com.galtetro.base.image.ImageLoaderImpl
import com.galtetro.poetry.R
import com.galtetro.poetry.databinding.ViewEmptyBinding

object EmptyViewFactory {


    fun inflateEmptyView(context: Context?, @DrawableRes res: Int): View {
        // No parent is given, so the returned root is detached and the caller must attach it.
        val binding = DataBindingUtil.inflate<ViewEmptyBinding>(
            LayoutInflater.from(context),
            R.layout.view_empty, null, false
        )
        with(ImageLoaderImpl) { binding.ivEmpty.displayImage(res) }
        return binding.root
    }


    fun createEmptyView(context: Context?): View {
        return inflateEmptyView(context, R.mipmap.ic_drawable_albulm_empty)

    }
}

/*
 * Loading overlay built as a plain view inside the activity rather than as a separate window. It
 * inflates its layout into itself and gives the loading view a wave-style indeterminate drawable
 * tinted with the primary color. The embedded-loading extension functions call startLoading,
 * stopLoading and setMessage as they add the overlay to the root view and remove it.
 */
package com.galtetro.baseui.loading

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import app.util.ResourceHelper
import com.galtetro.baseui.R
import com.galtetro.baseui.databinding.DialogEmbeddedLoadingBinding
import com.galtetro.baseui.loading.core.LoadingIndicatorFactory
import com.galtetro.baseui.loading.core.Style

/**
 * loading对话框
 */
internal class EmbeddedLoadingDialog @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    /**
     * The layout is inflated with attachToParent true, so its content becomes a child of this
     * FrameLayout.
     */
    private val binding: DialogEmbeddedLoadingBinding = DataBindingUtil.inflate(
        LayoutInflater.from(context),
        R.layout.dialog_embedded_loading,
        this,
        true
    )

    /**
     * The drawable is only installed here and stays idle until startLoading is called.
     */
    init {
        val indicator = LoadingIndicatorFactory.create(Style.WAVE)
        binding.loadingView.indeterminateDrawable = indicator
        binding.loadingView.setColor(ResourceHelper.getColor(context, R.color.colorPrimary))
    }

    fun stopLoading() {
        binding.loadingView.indeterminateDrawable.stop()
    }

    fun startLoading() {
        binding.loadingView.indeterminateDrawable.start()
    }

    /**
     * A null or empty message hides the text view as GONE, so it takes no space in the layout.
     */
    fun setMessage(message: String?) {
        if (!TextUtils.isEmpty(message)) {
            binding.tvMessage.text = message
            binding.tvMessage.visibility = View.VISIBLE
        } else {
            binding.tvMessage.visibility = View.GONE
        }
    }
}

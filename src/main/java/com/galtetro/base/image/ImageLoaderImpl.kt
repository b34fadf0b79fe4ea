package com.galtetro.base.image

import android.annotation.SuppressLint
import android.widget.ImageView
import com.galtetro.base.image.options.loadInto

@SuppressLint("CheckResult")
object ImageLoaderImpl : ImageLoader {

    /**
     * The default value of placeholder is declared on the interface; -1 is passed through to
     * placeholder unchanged.
     */
    override fun ImageView.displayImage(model: Any?, placeholder: Int) {
        loadInto(model) {
            placeholderResId = placeholder
        }
    }
}

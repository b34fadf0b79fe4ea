package com.galtetro.base.image

import android.annotation.SuppressLint
import android.widget.ImageView
import com.galtetro.base.image.options.loadInto

@SuppressLint("CheckResult")
object ImageLoaderImpl : ImageLoader {

    /**
     * The default value of defult is declared on the interface; -1 is passed through to
     * placeholder unchanged.
     */
    override fun ImageView.displayImage(model: Any?, defult: Int) {
        loadInto(model) {
            placeholderResId = defult
        }
    }
}

/*
 * Contract for showing a local or remote image in an ImageView, with an optional placeholder.
 */
package com.galtetro.base.image

import android.widget.ImageView

interface ImageLoader {

    /**
     * 本地或者网络的图片直接展示
     *
     * @param model(资源地址【String、Int、File...】 可直接加载)
     */
    fun ImageView.displayImage(model: Any?, placeholder: Int = -1)

}

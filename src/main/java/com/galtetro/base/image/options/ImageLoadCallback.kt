package com.galtetro.base.image.options

import android.graphics.drawable.Drawable

/**
 * Told by the view target when a load starts and when it fails; both do nothing unless
 * overridden. It is passed as the target to both the listener and the view target.
 */
open class ImageLoadCallback<T> {
    open fun onLoadStarted(placeholder: Drawable?) {
    }

    open fun onLoadFailed(errorDrawable: Drawable?) {
    }
}

package com.galtetro.base.image.options

/**
 * Carries no members. It is passed as the target to both the listener and the view target.
 */
class ImageLoadCallback<T> {
}

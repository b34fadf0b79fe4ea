package com.galtetro.baseui.loading.core

/**
 * Kinds of loading indicator the factory makes.
 */
enum class Style {
    /**
     * Each value needs a branch in LoadingIndicatorFactory.create.
     */
    WAVE
}

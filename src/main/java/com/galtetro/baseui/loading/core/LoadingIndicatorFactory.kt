/*
 * Creates a new indicator per call; each Style value maps to WaveIndicator.
 */
package com.galtetro.baseui.loading.core

object LoadingIndicatorFactory {

    fun create(style: Style): WaveIndicator {
        return when (style) {
            Style.WAVE -> WaveIndicator()
        }
    }
}

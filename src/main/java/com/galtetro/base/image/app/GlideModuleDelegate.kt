/*
 * Hooks an app can supply to extend the Glide module; each method mirrors the module's own
 * callback of the same name.
 */
package com.galtetro.base.image.app

import android.content.Context
import com.bumptech.glide.Glide
import com.bumptech.glide.GlideBuilder
import com.bumptech.glide.Registry

interface GlideModuleDelegate {

    fun registerComponents(context: Context, glide: Glide, registry: Registry)

    fun applyOptions(context: Context, builder: GlideBuilder)

    fun isManifestParsingEnabled(): Boolean

}

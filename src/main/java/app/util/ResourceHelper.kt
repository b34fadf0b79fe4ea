package app.util

import android.content.Context
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

object ResourceHelper {

    /**
     * A null context reads the colour through the application context.
     */
    @ColorInt
    fun getColor(context: Context?, @ColorRes id: Int): Int {
        // The fallback needs AppContext.init to have run, or it throws.
        return ContextCompat.getColor(context ?: AppContext.get(), id)
    }
}

package app.util

import android.content.Context

/**
 * Holds the application context for code that has none at hand. The Application sets it first
 * thing in onCreate, through init.
 */
object AppContext {
    private lateinit var context: Context

    fun init(context: Context) {
        // Keeping the application context avoids holding an activity; the fallback keeps a context
        // whose applicationContext is null.
        this.context = context.applicationContext ?: context
    }

    /**
     * Before init this throws UninitializedPropertyAccessException.
     */
    fun get(): Context = context
}

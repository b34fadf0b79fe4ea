/*
 * Holds the title, author and content text sizes in memory, saves them to MMKV and notifies
 * registered listeners when they change. setTextSizes writes the fields, saves all three keys and
 * then calls every listener. loadTextSizes restores the stored values, falling back to 20, 16 and
 * 18. The subtitle size stays at 16 and is never saved.
 */
package com.galtetro.poetry.helper

import com.galtetro.base.utils.mmkv.MMKVUtil

object TextSizeHelper {

    private var titleTextSize = 20f
    private var authorTextSize = 16f
    private var contentTextSize = 18f
    private var subtitleTextSize = 16f

    fun loadTextSizes() {
        val titleTextSize = MMKVUtil.getFloat("KEY_TITLE_TEXT_SIZE")
        val authorTextSize = MMKVUtil.getFloat("KEY_AUTHOR_TEXT_SIZE")
        val contentTextSize = MMKVUtil.getFloat("KEY_CONTENT_TEXT_SIZE")

        // A zero in any of the three keys resets all three to defaults. That path saves and
        // notifies listeners, while the else branch does neither.
        if (titleTextSize == 0f || authorTextSize == 0f || contentTextSize == 0f) {
            resetTextSizes()
        } else {
            this.titleTextSize = titleTextSize
            this.authorTextSize = authorTextSize
            this.contentTextSize = contentTextSize
        }
    }

    fun resetTextSizes() {
        setTextSizes(20f, 16f, 18f)
    }

    fun setTextSizes(titleTextSize: Float, authorTextSize: Float, contentTextSize: Float) {
        this.titleTextSize = titleTextSize
        this.authorTextSize = authorTextSize
        this.contentTextSize = contentTextSize

        // Saving also triggers the notification, so listeners see the new sizes only after they
        // are stored.
        saveTextSizes()
    }

    private fun saveTextSizes() {
        MMKVUtil.putFloat("KEY_TITLE_TEXT_SIZE", this.titleTextSize)
        MMKVUtil.putFloat("KEY_AUTHOR_TEXT_SIZE", this.authorTextSize)
        MMKVUtil.putFloat("KEY_CONTENT_TEXT_SIZE", this.contentTextSize)

        notifyListeners()
    }

    fun getTitleTextSize() = titleTextSize

    fun getAuthorTextSize() = authorTextSize

    fun getContentTextSize() = contentTextSize

    fun getSubtitleTextSize() = subtitleTextSize

    interface TextSizeListener {
        fun onTextSizeChanged()
    }

    private val listeners: ArrayList<TextSizeListener> by lazy { arrayListOf<TextSizeListener>() }

    fun addListener(listener: TextSizeListener) {
        // Duplicates are ignored, so each listener gets one callback per change.
        if (!listeners.contains(listener)) {
            listeners.add(listener)
        }
    }

    fun removeListener(listener: TextSizeListener) {
        if (listeners.contains(listener)) {
            listeners.remove(listener)
        }
    }

    private fun notifyListeners() {
        // Listeners are called in the order they were added.
        for (l in listeners) {
            l.onTextSizeChanged()
        }
    }
}

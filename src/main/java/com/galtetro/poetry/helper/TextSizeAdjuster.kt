/*
 * Turns a seek-bar progress value into text-size offsets applied through TextSizeHelper.
 * loadTextSize reads the stored progress, which defaults to 40, applies it again and returns it.
 * setProgress first resets the helper to its base sizes and then adds the offset, so repeated
 * calls do not stack. Finally it stores the progress.
 */
package com.galtetro.poetry.helper

import androidx.annotation.IntRange
import com.galtetro.base.utils.mmkv.MMKVUtil

class TextSizeAdjuster {

    companion object{
        private const val DEFAULT_PROGRESS = 40f
        private const val DEFAULT_TEXT_SIZE_DELTA = 2f
        private const val SEEKBAR_MAX_PROGRESS = 20f
    }

    fun loadTextSize(): Float {
        val progress: Float = MMKVUtil.getFloatOrDefault("KEY_TEXT_SIZE_SEEK_BAR_PROGRESS", DEFAULT_PROGRESS)
        setProgress(progress.toInt())
        return progress
    }

    /**
     * 设置当前进度，同时修改字体大小
     *
     * @param progress progress between [0, 100].
     */
    fun setProgress(@IntRange(from = 0, to = 100) progress: Int) {
        TextSizeHelper.resetTextSizes()

        TextSizeHelper.setTextSizes(
            TextSizeHelper.getTitleTextSize() + progressToSizeDelta(progress),
            TextSizeHelper.getAuthorTextSize() + progressToSizeDelta(progress),
            TextSizeHelper.getContentTextSize() + progressToSizeDelta(progress)
        )

        MMKVUtil.putFloat("KEY_TEXT_SIZE_SEEK_BAR_PROGRESS", progress.toFloat())
    }

    // 进度每偏离默认值 20，字号变化 2
    private fun progressToSizeDelta(progress: Int): Float {
        // Progress 60 gives (60 − 40) / 20 × 2 = +2. Progress 0 gives −4, and progress 100 gives
        // +6. All three sizes shift by the same amount.
        return (progress.toFloat() - DEFAULT_PROGRESS) / SEEKBAR_MAX_PROGRESS * DEFAULT_TEXT_SIZE_DELTA
    }
}

/*
 * Blurs a Bitmap in place in one of two ways. stackBlur runs a two-pass stack blur on the CPU: it
 * first blurs along each row into separate red, green and blue arrays, then blurs down each column
 * and writes back into the packed pixel array. renderScriptBlur hands the pixels to the
 * RenderScript blur intrinsic and copies the result back. Both write into the bitmap they are
 * given and return that same object, so a caller keeps an unblurred copy only if it made one
 * beforehand.
 */
package com.galtetro.base.image.blur

import android.content.Context
import android.graphics.Bitmap
import android.os.Build
import android.renderscript.Allocation
import android.renderscript.Element
import android.renderscript.RenderScript
import android.renderscript.ScriptIntrinsicBlur
import androidx.annotation.RequiresApi
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

/**
 * 基于 bitmap 的模糊化处理的工具。
 */
object BitmapBlurer {

    /**
     * 使用CPU模糊，radius 小于 1 时返回 null。
     */
    fun stackBlur(toTransform: Bitmap, radius: Int): Bitmap? {
        // Checked before any array is allocated, so the bitmap is left untouched when there is no
        // window to blur over.
        if (radius < 1) {
            return null
        }
        val width = toTransform.width
        val height = toTransform.height
        val count = width * height
        // pix holds packed ARGB pixels row by row. r, g and b receive the row-blurred channels
        // that the column pass later reads.
        val pix = IntArray(count)
        toTransform.getPixels(pix, 0, width, 0, 0, width, height)
        val widthMinus1 = width - 1
        val heightMinus1 = height - 1
        val size = radius + radius + 1
        val r = IntArray(count)
        val g = IntArray(count)
        val b = IntArray(count)
        // vmin caches clamped neighbour indexes. It is filled while the first row is processed and
        // reused by every later row, then refilled during the first column for the column pass.
        val vmin = IntArray(max(width, height))
        // The window weights run 1, 2, …, radius+1, …, 2, 1 and add up to (radius+1)^2. For radius
        // 2, size is 5, divSum is 9 and the weights 1, 2, 3, 2, 1 sum to 9. dv maps every possible
        // weighted sum (at most 255*divSum) straight to its average, so no division is done per
        // pixel.
        var divSum = (size + 1) shr 1
        divSum *= divSum
        val dv = IntArray(256 * divSum)
        for (i in 0 until 256 * divSum) {
            dv[i] = (i / divSum)
        }
        // stack is a ring buffer holding the size channel triples currently inside the window;
        // stackPointer marks the centre pixel.
        val stack = Array(size) { IntArray(3) }
        val radiusPlus1 = radius + 1
        var yi = 0
        var yw = 0
        for (y in 0 until height) {
            var rSum = 0
            var gSum = 0
            var bSum = 0
            var rOutSum = 0
            var gOutSum = 0
            var bOutSum = 0
            var rInSum = 0
            var gInSum = 0
            var bInSum = 0
            var i = -radius
            while (i <= radius) {
                // Indexes below 0 or past the last column are clamped, so edge pixels are repeated
                // to fill the window.
                val p = pix[yi + min(widthMinus1, max(i, 0))]
                val sp = stack[i + radius]
                sp[0] = (p and 0xFF0000) shr 16
                sp[1] = (p and 0x00FF00) shr 8
                sp[2] = p and 0x0000FF
                val rBs = radiusPlus1 - abs(i)
                rSum += sp[0] * rBs
                gSum += sp[1] * rBs
                bSum += sp[2] * rBs
                // outSum totals the centre and the left half, whose weights fall as the window
                // moves right. inSum totals the right half, whose weights rise.
                if (i > 0) {
                    rInSum += sp[0]
                    gInSum += sp[1]
                    bInSum += sp[2]
                } else {
                    rOutSum += sp[0]
                    gOutSum += sp[1]
                    bOutSum += sp[2]
                }
                i++
            }
            var stackPointer = radius
            for (x in 0 until width) {
                r[yi] = dv[rSum]
                g[yi] = dv[gSum]
                b[yi] = dv[bSum]
                // Subtracting outSum lowers every left-half weight by one, and the oldest entry
                // then leaves the window.
                rSum -= rOutSum
                gSum -= gOutSum
                bSum -= bOutSum
                var stackStart = stackPointer - radius + size
                var sir = stack[stackStart % size]
                rOutSum -= sir[0]
                gOutSum -= sir[1]
                bOutSum -= sir[2]
                if (y == 0) {
                    vmin[x] = min(x + radius + 1, widthMinus1)
                }
                // The incoming pixel overwrites the slot just vacated and joins inSum. Adding
                // inSum to the sum then raises every right-half weight by one.
                var p = pix[yw + vmin[x]]
                sir[0] = (p and 0xFF0000) shr 16
                sir[1] = (p and 0x00FF00) shr 8
                sir[2] = p and 0x0000FF
                rInSum += sir[0]
                gInSum += sir[1]
                bInSum += sir[2]
                rSum += rInSum
                gSum += gInSum
                bSum += bInSum
                // Advancing the pointer moves the new centre pixel from the right-half total to
                // the left-half total.
                stackPointer = (stackPointer + 1) % size
                sir = stack[stackPointer]
                rOutSum += sir[0]
                gOutSum += sir[1]
                bOutSum += sir[2]
                rInSum -= sir[0]
                gInSum -= sir[1]
                bInSum -= sir[2]
                yi++
            }
            yw += width
        }
        for (x in 0 until width) {
            var rInSum = 0
            var gInSum = 0
            var bInSum = 0
            var rOutSum = 0
            var gOutSum = 0
            var bOutSum = 0
            var rSum = 0
            var gSum = 0
            var bSum = 0
            // The column pass starts radius rows above the top, and max(0, yp) clamps those reads
            // to row 0.
            var yp = -radius * width
            var i = -radius
            while (i <= radius) {
                yi = max(0, yp) + x
                val sir = stack[i + radius]
                sir[0] = r[yi]
                sir[1] = g[yi]
                sir[2] = b[yi]
                val rBs = radiusPlus1 - abs(i)
                rSum += r[yi] * rBs
                gSum += g[yi] * rBs
                bSum += b[yi] * rBs
                if (i > 0) {
                    rInSum += sir[0]
                    gInSum += sir[1]
                    bInSum += sir[2]
                } else {
                    rOutSum += sir[0]
                    gOutSum += sir[1]
                    bOutSum += sir[2]
                }
                // For images shorter than the window, yp stops advancing once i reaches height -
                // 1, so the lower slots repeat a row inside the arrays.
                if (i < heightMinus1) {
                    yp += width
                }
                i++
            }
            var stackPointer = radius
            yi = x
            for (y in 0 until height) {
                // The mask keeps each pixel's original alpha byte and replaces only the colour
                // channels with the averaged values.
                pix[yi] = (-0x1000000 and pix[yi]) or (dv[rSum] shl 16) or (dv[gSum] shl 8) or dv[bSum]
                rSum -= rOutSum
                gSum -= gOutSum
                bSum -= bOutSum
                var stackStart = stackPointer - radius + size
                var sir = stack[stackStart % size]
                rOutSum -= sir[0]
                gOutSum -= sir[1]
                bOutSum -= sir[2]
                if (x == 0) {
                    // In this pass vmin holds row offsets, already multiplied by width and clamped
                    // to the last row.
                    vmin[y] = min(y + radiusPlus1, heightMinus1) * width
                }
                var p = x + vmin[y]
                sir[0] = r[p]
                sir[1] = g[p]
                sir[2] = b[p]
                rInSum += sir[0]
                gInSum += sir[1]
                bInSum += sir[2]
                rSum += rInSum
                gSum += gInSum
                bSum += bInSum
                stackPointer = (stackPointer + 1) % size
                sir = stack[stackPointer]
                rOutSum += sir[0]
                gOutSum += sir[1]
                bOutSum += sir[2]
                rInSum -= sir[0]
                gInSum -= sir[1]
                bInSum -= sir[2]
                yi += width
            }
        }
        // Writing back into the input bitmap with setPixels requires that bitmap to be mutable.
        toTransform.setPixels(pix, 0, width, 0, 0, width, height)
        return toTransform
    }


    /**
     * 使用 RenderScript 模糊，需要 API 17 或更高版本。
     *
     * @param context     上下文
     * @param toTransform 要模糊化的图片
     * @param radius      模糊度
     * @return 模糊化后的bitmap
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    fun renderScriptBlur(context: Context?, toTransform: Bitmap, radius: Int): Bitmap {
        var rs: RenderScript? = null
        var input: Allocation? = null
        var output: Allocation? = null
        var blur: ScriptIntrinsicBlur? = null
        try {
            // The output allocation copies the input's type. The intrinsic works on four 8-bit
            // channels, and its result is copied back over toTransform.
            rs = RenderScript.create(context)
            input = Allocation.createFromBitmap(rs, toTransform)
            output = Allocation.createTyped(rs, input!!.type)
            blur = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs))
            blur.setInput(input)
            blur.setRadius(radius.toFloat())
            blur.forEach(output)
            output!!.copyTo(toTransform)
        } finally {
            // Every object that was created is destroyed in finally, even when a step throws; the
            // null checks skip any that were never created.
            rs?.destroy()
            input?.destroy()
            output?.destroy()
            blur?.destroy()
        }
        return toTransform
    }

}

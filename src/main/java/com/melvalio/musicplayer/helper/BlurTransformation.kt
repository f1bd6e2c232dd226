/*
 * Blurs a bitmap for Glide by averaging each pixel with its neighbours in a square box. transform
 * runs blurRows twice. The first pass blurs the rows and writes them transposed; the second blurs
 * those, which are the original columns, and transposes them back. One row routine thus covers
 * both directions. The result keeps the input's size and uses ARGB_8888.
 */
package com.melvalio.musicplayer.helper

import android.content.Context
import android.graphics.Bitmap
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import java.security.MessageDigest

/** Glide transformation that box-blurs the bitmap (two running-sum passes) with the given radius in pixels. */
class BlurTransformation private constructor(private val radius: Int) : BitmapTransformation() {

    class Builder(@Suppress("UNUSED_PARAMETER") context: Context) {
        private var radius = 5f
        fun blurRadius(radius: Float) = apply { this.radius = radius }
        /**
         * The radius is truncated and kept at least 1: 0.5f gives 1 and 5.9f gives 5.
         */
        fun build() = BlurTransformation(radius.toInt().coerceAtLeast(1))
    }

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        val w = toTransform.width
        val h = toTransform.height
        val pixels = IntArray(w * h)
        val transposed = IntArray(w * h)
        toTransform.getPixels(pixels, 0, w, 0, 0, w, h)
        blurRows(pixels, transposed, w, h)
        blurRows(transposed, pixels, h, w)
        val out = pool.get(w, h, Bitmap.Config.ARGB_8888)
        out.setPixels(pixels, 0, w, 0, 0, w, h)
        return out
    }

    /** Averages each row of [src] over a window of 2 * radius + 1 and writes it as a column of [dst]. */
    private fun blurRows(src: IntArray, dst: IntArray, w: Int, h: Int) {
        val n = 2 * radius + 1
        val sum = IntArray(4)
        for (y in 0 until h) {
            val row = y * w
            sum.fill(0)
            // The first window is centred on x = 0; positions past the row's edges repeat the edge
            // pixel.
            for (i in -radius..radius) add(sum, src[row + i.coerceIn(0, w - 1)], 1)
            for (x in 0 until w) {
                // Each channel is the window's sum divided by n; a radius of 5 gives n = 11.
                dst[x * h + y] = (sum[0] / n shl 24) or (sum[1] / n shl 16) or (sum[2] / n shl 8) or (sum[3] / n)
                // Slides the window one step: it adds the pixel entering at x + radius + 1 and
                // removes the one leaving at x - radius, both clamped to the row.
                add(sum, src[row + (x + radius + 1).coerceAtMost(w - 1)], 1)
                add(sum, src[row + (x - radius).coerceAtLeast(0)], -1)
            }
        }
    }

    private fun add(sum: IntArray, p: Int, sign: Int) {
        // ushr keeps alpha unsigned, because the top bit of an ARGB int makes the int negative.
        sum[0] += sign * (p ushr 24)
        sum[1] += sign * (p shr 16 and 255)
        sum[2] += sign * (p shr 8 and 255)
        sum[3] += sign * (p and 255)
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update("com.melvalio.musicplayer.helper.BlurTransformation$radius".toByteArray())
    }

    /**
     * Equality and hash depend only on the radius, matching the disk cache key, so Glide can reuse
     * results made with the same radius.
     */
    override fun equals(other: Any?) = other is BlurTransformation && other.radius == radius

    override fun hashCode() = radius.hashCode() + 31
}

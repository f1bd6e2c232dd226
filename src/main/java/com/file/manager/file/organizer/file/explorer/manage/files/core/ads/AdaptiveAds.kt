/*
 * Computes an anchored adaptive banner size for the current orientation from the full display
 * width, converted from pixels to dp.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.core.ads

import android.content.Context
import android.os.Build
import android.util.DisplayMetrics
import android.view.Display
import android.view.WindowManager
import com.google.android.gms.ads.AdSize

class AdaptiveAds(
    private var context: Context
) {
    fun getAdSize(): AdSize {
        val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager

        val display: Display? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            context.display
        } else {
            @Suppress("DEPRECATION")
            windowManager.defaultDisplay
        }
        val outMetrics = DisplayMetrics()
        // Real metrics span the whole display, and a null display throws here.
        display!!.getRealMetrics(outMetrics)

        val density  = outMetrics.density

        var adWidthPixels = outMetrics.widthPixels.toFloat()


        // Example: 1080 px at density 2.75 gives 392.7, which truncates to 392 dp.
        val adWidth = (adWidthPixels / density).toInt()

        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(context, adWidth)
    }
}

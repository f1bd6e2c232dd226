/*
 * Bottom sheet that shows one native ad and an exit text; tapping the text dismisses the sheet and
 * then runs onExit.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.ui.bottom_sheet.exit_native

import com.file.manager.file.organizer.file.explorer.manage.files.AppResources
import com.file.manager.file.organizer.file.explorer.manage.files.core.ads.showAdmobNativeAd
import com.file.manager.file.organizer.file.explorer.manage.files.core.base.BaseBottomSheetFragment
import com.file.manager.file.organizer.file.explorer.manage.files.databinding.SheetExitNativeBinding
import com.google.android.gms.ads.nativead.NativeAd

/** Shown on leaving the app with a loaded native ad; its exit text closes it and runs onExit. */
class ExitNativeSheet : BaseBottomSheetFragment<SheetExitNativeBinding>(SheetExitNativeBinding::bind, AppResources.layout.sheet_exit_native) {

    companion object {
        /**
         * The ad and callback sit in the companion, so they outlive the sheet, and the latest
         * getInstance call wins for any sheet built afterward.
         */
        private var nativeAd: NativeAd? = null
        private var onExit: () -> Unit = {}

        fun getInstance(nativeAd: NativeAd, onExit: () -> Unit): ExitNativeSheet {
            Companion.nativeAd = nativeAd
            Companion.onExit = onExit
            return ExitNativeSheet()
        }
    }

    override fun SheetExitNativeBinding.bindViews() {
        // With no ad stored, the ad view is left unfilled.
        nativeAd?.let { showAdmobNativeAd(it, layoutNative.nativeAdView) }
    }

    override fun SheetExitNativeBinding.bindListeners() {
        txtExitNative.setOnClickListener {
            dismissAllowingStateLoss()
            onExit()
        }
    }
}

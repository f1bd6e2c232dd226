/*
 * Holds one interstitial ad for the intent-back placement in singleton state, with the same
 * load-then-show cycle as the category ad. loadAd allows only one pending request at a time, and
 * only when consent is done, remote config allows the placement and the user is not premium. show
 * displays the held ad and reports through onClose whether it was seen. Dismissal does not reload,
 * so a new ad comes only from another loadAd call.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.core.ads

import android.content.Context
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import com.melvalio.musicplayer.utils.PreferenceUtil
import com.file.manager.file.organizer.file.explorer.manage.files.core.ads.config.AdIdManager
import com.file.manager.file.organizer.file.explorer.manage.files.core.ads.config.AdPlacement
import com.file.manager.file.organizer.file.explorer.manage.files.core.ads.config.RemoteConfigManager
import com.file.manager.file.organizer.file.explorer.manage.files.core.extensions.adToast
import com.file.manager.file.organizer.file.explorer.manage.files.core.utils.PrefUtils
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.interstitial.InterstitialAd

object PreviewAds {
    private var interstitialAd: InterstitialAd? = null
    private var isRequestSent: Boolean = false


    fun loadAd(context: Context) {
        // Checking both fields stops repeated calls from each sending a request while one is still
        // in flight.
        if (interstitialAd == null && !isRequestSent) {
            if (PreferenceUtil.isConsentDone) {
                if (RemoteConfigManager.shouldLoadAd(AdPlacement.INTENT_BACK_INT)) {
                    if (!PrefUtils.isPremium) {
                        context.getInterstitialAd(
                            admobId = AdIdManager.getFullscreenAdId(AdPlacement.INTENT_BACK_INT),
                            onResult = {
                                interstitialAd = it
                                context.adToast("Intent back int loaded")
                            },
                            onAdLoadFailed = {
                                interstitialAd = null
                                isRequestSent = false
                            },
                            onAdClosed = {
                                interstitialAd = null
                                isRequestSent = false
                            })
                        // The failure and close callbacks clear this flag, so a later call can
                        // request again.
                        isRequestSent = true
                        context.adToast("Intent back int request sent")
                    }
                }
            }
        }
    }


    /**
     * A true value makes the next show call skip the ad, report false and reset this flag to
     * false.
     */
    var isBackShow: Boolean = false

    /**
     * Without a held ad, or for premium users, onClose(false) is returned immediately.
     */
    fun show(activity: AppCompatActivity, onClose: (Boolean) -> Unit) {
        Log.d("TAG", "showint: $interstitialAd $isBackShow")
        if (interstitialAd != null && !PrefUtils.isPremium) {
            if (!isBackShow) {
                interstitialAd?.fullScreenContentCallback = object : FullScreenContentCallback() {
                    override fun onAdDismissedFullScreenContent() {
                        super.onAdDismissedFullScreenContent()
                        interstitialAd = null
                        isRequestSent = false
                        Log.d("TAG", "onAdDismissedFullScreenContent: ")
                        // No loadAd follows here, so the next show finds no ad unless the caller
                        // loads one.
                        onClose(true)
                    }

                    override fun onAdShowedFullScreenContent() {
                        super.onAdShowedFullScreenContent()
                        // Cleared on display so a repeated show during the ad falls through to
                        // onClose(false).
                        interstitialAd = null
                        isRequestSent = false
                        activity.adToast("Intent back int showed")

                    }

                    override fun onAdFailedToShowFullScreenContent(p0: AdError) {
                        super.onAdFailedToShowFullScreenContent(p0)
                        isRequestSent = false
                        interstitialAd = null
                        onClose(false)
                    }
                }
                interstitialAd?.show(activity)
            } else {
                // Consumed here, so only one show call is skipped per true value.
                isBackShow = false
                onClose(false)
            }
        } else {
            onClose(false)
        }
    }
}

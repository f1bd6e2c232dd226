/*
 * Manages one interstitial ad for the category-back placement, kept in singleton state so one
 * screen can request it early and another can show it later. loadAd sends a request only when no
 * ad is held and none is pending, and only if consent is done, remote config allows the placement
 * and the user is not premium. Each show overload displays the held ad unless backShow asks to
 * skip once, then reports through onClose whether the ad was seen. Every show outcome clears the
 * held ad and the pending flag, which lets the next loadAd call request again.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.core.ads

import android.content.Context
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import com.melvalio.musicplayer.utils.PreferenceUtil
import com.file.manager.file.organizer.file.explorer.manage.files.core.ads.config.AdIdManager
import com.file.manager.file.organizer.file.explorer.manage.files.core.ads.config.AdPlacement
import com.file.manager.file.organizer.file.explorer.manage.files.core.ads.config.RemoteConfigManager
import com.file.manager.file.organizer.file.explorer.manage.files.core.extensions.adToast
import com.file.manager.file.organizer.file.explorer.manage.files.core.utils.PrefUtils
import com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.main.MainActivity
import com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.setting.SettingActivity
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.interstitial.InterstitialAd

object CatAds {
    private var interstitialAd: InterstitialAd? = null
    /**
     * Stays true from the moment a request goes out until it fails or the ad closes, shows or
     * fails to show; it blocks a second request while interstitialAd is still null.
     */
    private var isRequestSent: Boolean = false


    fun loadAd(context: Context) {
        if (interstitialAd == null && !isRequestSent) {
            if (PreferenceUtil.isConsentDone) {
                if (RemoteConfigManager.shouldLoadAd(AdPlacement.CATEGORY_BACK_INT)) {
                    if (!PrefUtils.isPremium) {

                        context.getInterstitialAd(
                            admobId = AdIdManager.getFullscreenAdId(AdPlacement.CATEGORY_BACK_INT),
                            onResult = {
                                interstitialAd = it
                                context.adToast("Category int loaded")
                            },
                            onAdLoadFailed = {
                                interstitialAd = null
                                isRequestSent = false
                            },
                            onAdClosed = {
                                interstitialAd = null
                                isRequestSent = false
                            })
                        // Set after the request call; the failure and close callbacks reset it, so
                        // a failed load can be retried on the next call.
                        isRequestSent = true
                        context.adToast("Category int request sent")
                    }
                }
            }
        }
    }


    /**
     * The setter gets a different JVM name because the default one would have the same signature
     * as setBackShow below.
     */
    @set:JvmName("backShowValue")
    var backShow: Boolean = false
    fun setBackShow(show: Boolean) {
        backShow = show
    }

    /**
     * If no ad is held, the user is premium, or backShow is set, onClose(false) runs at once and
     * nothing is shown.
     */
    fun show(activity: FragmentActivity, onClose: (Boolean) -> Unit) {
        Log.d("TAG", "showint: $interstitialAd $backShow")
        if (interstitialAd != null && !PrefUtils.isPremium) {
            // backShow skips exactly one show call and is reset to false there, so the following
            // call shows normally.
            if (!backShow) {
                interstitialAd?.fullScreenContentCallback = object : FullScreenContentCallback() {
                    override fun onAdDismissedFullScreenContent() {
                        super.onAdDismissedFullScreenContent()
                        interstitialAd = null
                        isRequestSent = false
                        Log.d("TAG", "onAdDismissedFullScreenContent: ")
                        // MainActivity and SettingActivity already got onClose(true) in
                        // onAdShowedFullScreenContent, so only other activities receive it on
                        // dismissal.
                        if (activity is MainActivity || activity is SettingActivity) {
                        } else {
                            onClose(true)
                        }
                        // Starts the request for the next ad as soon as this one ends, subject to
                        // the same guards in loadAd.
                        loadAd(activity)
                    }

                    override fun onAdShowedFullScreenContent() {
                        super.onAdShowedFullScreenContent()
                        // Released as soon as it is on screen, so a show call made during display
                        // falls through to onClose(false).
                        interstitialAd = null
                        isRequestSent = false
                        activity.adToast("Category int showed")
                        if (activity is MainActivity || activity is SettingActivity) {
                            onClose(true)
                        }
                    }

                    override fun onAdFailedToShowFullScreenContent(p0: AdError) {
                        super.onAdFailedToShowFullScreenContent(p0)
                        isRequestSent = false
                        interstitialAd = null
                        onClose(false)
                    }
                }
                // The outcome arrives later through the callbacks above, so onClose is not called
                // synchronously on this path.
                interstitialAd?.show(activity)
            } else {
                backShow = false
                onClose(false)
            }
        } else {
            onClose(false)
        }
    }

    /**
     * Kotlin picks this overload for AppCompatActivity arguments; here onClose(true) always waits
     * for dismissal, whatever the activity.
     */
    fun show(activity: AppCompatActivity, onClose: (Boolean) -> Unit) {
        Log.d("TAG", "showint: $interstitialAd $backShow")
        if (interstitialAd != null && !PrefUtils.isPremium) {
            if (!backShow) {
                interstitialAd?.fullScreenContentCallback = object : FullScreenContentCallback() {
                    override fun onAdDismissedFullScreenContent() {
                        super.onAdDismissedFullScreenContent()
                        interstitialAd = null
                        isRequestSent = false
                        Log.d("TAG", "onAdDismissedFullScreenContent: ")
                            onClose(true)
                        loadAd(activity)
                    }

                    override fun onAdShowedFullScreenContent() {
                        super.onAdShowedFullScreenContent()
                        interstitialAd = null
                        isRequestSent = false
                        activity.adToast("Category int showed")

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
                backShow = false
                onClose(false)
            }
        } else {
            onClose(false)
        }
    }
}

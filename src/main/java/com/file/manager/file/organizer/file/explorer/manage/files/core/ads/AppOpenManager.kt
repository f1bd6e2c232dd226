/*
 * Caches at most one app-open ad and shows it when the process comes back to the foreground after
 * being stopped. The constructor registers activity callbacks, which track the most recently
 * started activity to show on. It also registers a process lifecycle observer, whose onStop sets
 * the background flag and whose onStart shows the ad. Loading is guarded by isLoading and by the
 * cached ad. A skipped show, a dismissal and a failed show all call load, so the next ad is
 * requested.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.core.ads

import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import com.file.manager.file.organizer.file.explorer.manage.files.core.ads.config.AdIdManager
import com.file.manager.file.organizer.file.explorer.manage.files.core.ads.config.AdPlacement
import com.file.manager.file.organizer.file.explorer.manage.files.core.ads.config.RemoteConfigManager
import com.file.manager.file.organizer.file.explorer.manage.files.core.utils.PrefUtils
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd

/**
 * Shows the app-open ad when the app comes back from the background (the splash covers the cold
 * start) and loads the next one; never for premium users or with the placement off.
 */
class AppOpenManager(private val application: Application) : DefaultLifecycleObserver,
    Application.ActivityLifecycleCallbacks {
    private var appOpenAd: AppOpenAd? = null
    private var isLoading = false
    private var wasInBackground = false
    private var currentActivity: Activity? = null

    init {
        application.registerActivityLifecycleCallbacks(this)
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
    }

    /**
     * Checked before loading and again before showing, so going premium or turning the placement
     * off also keeps an already cached ad from showing.
     */
    private fun allowed() = !PrefUtils.isPremium && RemoteConfigManager.shouldLoadAd(AdPlacement.APP_OPEN_AD)

    private fun load() {
        // One request at a time and one cached ad: a second onStart while a load is pending does
        // nothing.
        if (isLoading || appOpenAd != null || !allowed()) return
        isLoading = true
        AppOpenAd.load(application, AdIdManager.getFullscreenAdId(AdPlacement.APP_OPEN_AD), AdRequest.Builder().build(),
            object : AppOpenAd.AppOpenAdLoadCallback() {
                override fun onAdLoaded(ad: AppOpenAd) {
                    appOpenAd = ad
                    isLoading = false
                }

                override fun onAdFailedToLoad(adError: LoadAdError) {
                    isLoading = false
                }
            })
    }

    override fun onStart(owner: LifecycleOwner) {
        val ad = appOpenAd
        val activity = currentActivity
        // The first onStart finds wasInBackground false and only loads. From the next
        // foregrounding on, the ad shows if both an ad and a live activity are present.
        if (!wasInBackground || ad == null || activity == null || !allowed()) return load()
        // Cleared before show, so the same ad cannot be shown twice and load() is free to fetch
        // the next one.
        appOpenAd = null
        ad.fullScreenContentCallback = object : FullScreenContentCallback() {
            override fun onAdDismissedFullScreenContent() = load()
            override fun onAdFailedToShowFullScreenContent(adError: AdError) = load()
        }
        ad.show(activity)
    }

    override fun onStop(owner: LifecycleOwner) {
        wasInBackground = true
    }

    override fun onActivityStarted(activity: Activity) {
        currentActivity = activity
    }

    override fun onActivityDestroyed(activity: Activity) {
        // Compared by identity, so destroying some other activity leaves the current one in place.
        if (currentActivity === activity) currentActivity = null
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityResumed(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
}

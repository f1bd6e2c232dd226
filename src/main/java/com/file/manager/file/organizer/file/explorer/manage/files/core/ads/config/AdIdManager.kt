/*
 * Maps every ad placement to the ad unit id read from RemoteConfigManager.remoteConfig, using one
 * lookup for fullscreen slots and another for display slots. Both read the config object each time
 * they are called, so they return whatever it holds at that moment. Every placement belongs to
 * exactly one method; the other method returns an empty string for it.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.core.ads.config

object AdIdManager {
    /**
     * Covers the six app-open and interstitial placements; for example, HOME_NATIVE passed here
     * falls to else and gives "".
     */
    fun getFullscreenAdId(adPlacement: AdPlacement): String {
        return when (adPlacement) {
            AdPlacement.APP_OPEN_AD -> RemoteConfigManager.remoteConfig.appOpen.adId
            AdPlacement.SPLASH_APP_OPEN_AD -> RemoteConfigManager.remoteConfig.splashAppOpen.adId
            AdPlacement.SPLASH_INT -> RemoteConfigManager.remoteConfig.splashInterstitial.adId
            AdPlacement.INTENT_SPLASH_INT -> RemoteConfigManager.remoteConfig.splashIntentInterstitial.adId
            AdPlacement.CATEGORY_BACK_INT -> RemoteConfigManager.remoteConfig.catBackInterstitial.adId
            AdPlacement.INTENT_BACK_INT -> RemoteConfigManager.remoteConfig.intentBackInterstitial.adId
            else -> ""
        }
    }

    /**
     * Covers the twelve native and banner placements; APP_OPEN_AD or SPLASH_INT passed here gives
     * "".
     */
    fun getDisplayAdId(adPlacement: AdPlacement): String {
        return when (adPlacement) {
            AdPlacement.HOME_NATIVE -> RemoteConfigManager.remoteConfig.homeNative.adId
            AdPlacement.HOME_COLLAPS_BANNER -> RemoteConfigManager.remoteConfig.homeCollapsBanner.adId
            AdPlacement.LANGUAGE_NATIVE -> RemoteConfigManager.remoteConfig.languageNative.adId
            AdPlacement.STORAGE_NATIVE -> RemoteConfigManager.remoteConfig.storageNative.adId
            AdPlacement.EXIT_NATIVE -> RemoteConfigManager.remoteConfig.exitNative.adId
            AdPlacement.SAFE_NATIVE -> RemoteConfigManager.remoteConfig.safeNative.adId
            AdPlacement.TRASH_NATIVE -> RemoteConfigManager.remoteConfig.trashNative.adId
            AdPlacement.CATEGORY_NATIVE -> RemoteConfigManager.remoteConfig.categoryNative.adId
            // The splash native and splash banner share one config entry, which holds a separate
            // id for each.
            AdPlacement.SPLASH_NATIVE -> RemoteConfigManager.remoteConfig.splashNativeBanner.nativeId
            AdPlacement.SPLASH_BANNER -> RemoteConfigManager.remoteConfig.splashNativeBanner.bannerId
            AdPlacement.PREVIEW_BANNER -> RemoteConfigManager.remoteConfig.previewBanner.adId
            AdPlacement.MANAGE_NATIVE -> RemoteConfigManager.remoteConfig.managePCNative.adId
            else -> ""
        }
    }
}

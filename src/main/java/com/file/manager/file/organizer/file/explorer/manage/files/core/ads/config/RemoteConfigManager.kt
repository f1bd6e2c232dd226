/*
 * Keeps the app's ad settings in one shared object, parsed from a single remote config key that
 * holds RemoteConfigValues as JSON. initializeRemoteConfig sets the fetch interval and a default
 * value, parses the active value at once, then starts fetch, whose callback chains
 * fetchAndActivate. Each step replaces remoteConfig with a newly parsed object, so shouldLoadAd
 * can answer differently once the asynchronous fetches complete.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.core.ads.config

import android.util.Log
import com.dropbox.core.stone.StoneDeserializerLogger
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.google.gson.Gson

object RemoteConfigManager {

    /**
     * Starts as the defaults so shouldLoadAd has flags to read before any remote value is parsed.
     */
    var remoteConfig = RemoteConfigValues()

    fun initializeRemoteConfig() {
        try {
            val remoteConfigInstance = FirebaseRemoteConfig.getInstance()
            val configSettings = FirebaseRemoteConfigSettings.Builder()
                .setMinimumFetchIntervalInSeconds(3600)  // 1 hour minimum fetch interval in seconds
                .build()
            remoteConfigInstance.setConfigSettingsAsync(configSettings)
            // The default is the serialized default object, so when nothing has been activated the
            // key parses back to the defaults.
            remoteConfigInstance.setDefaultsAsync(mapOf("fm_release_version_32" to Gson().toJson(RemoteConfigValues())))


            val remoteConfigJson = remoteConfigInstance.getString("fm_release_version_32")
            // Gson returns null for an empty string, and the elvis fallback below turns that into
            // the defaults.
            val remoteConfigData =
                Gson().fromJson(remoteConfigJson, RemoteConfigValues::class.java)


            remoteConfig = remoteConfigData ?: RemoteConfigValues()
            Log.d("TAG", "initializeRemoteConfig: $remoteConfig")
            // fetchAndActivate starts only after the plain fetch completes, because fetch calls
            // its callback only when parsing succeeds; the inner consumer ignores the result.
            fetch {
                fetchAndActivate {
                }
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
            remoteConfig = RemoteConfigValues()
        }
    }


    private fun fetch(callback: (Boolean) -> Unit) {
        val remoteConfig = FirebaseRemoteConfig.getInstance()
        // addOnCompleteListener runs for both successful and failed tasks, so the key is reparsed
        // either way; a plain fetch does not activate, so getString still returns the previously
        // active value.
        remoteConfig.fetch().addOnCompleteListener {
            try {
                val remoteConfigJson = remoteConfig.getString("fm_release_version_32")
                val remoteConfigData = Gson()
                    .fromJson(remoteConfigJson, RemoteConfigValues::class.java)

                RemoteConfigManager.remoteConfig = remoteConfigData
                callback(true)
                StoneDeserializerLogger.log("RemoteConfigLogs", "fetch -> ${RemoteConfigManager.remoteConfig}")
            } catch (ex: Exception) {
                Log.d("TAG", "fetch: ${ex.message}")
                ex.printStackTrace()
                callback(false)
            }
        }.addOnFailureListener { it.printStackTrace() }
    }

     internal fun fetchAndActivate(consumer: (Boolean) -> Unit) {
        val remoteConfig = FirebaseRemoteConfig.getInstance()
        // fetchAndActivate makes the fetched values active before this listener reads the key, so
        // new remote settings reach remoteConfig here.
        remoteConfig.fetchAndActivate().addOnCompleteListener {
            try {
                val remoteConfigJson = remoteConfig.getString("fm_release_version_32")
                val remoteConfigData = Gson()
                    .fromJson(remoteConfigJson, RemoteConfigValues::class.java)

                RemoteConfigManager.remoteConfig = remoteConfigData
                consumer.invoke(true)
                StoneDeserializerLogger.log("RemoteConfigLogs", "fetchAndActivate -> ${RemoteConfigManager.remoteConfig}")
            } catch (ex: Exception) {
                // On a parse failure the consumer is not invoked and remoteConfig keeps its
                // previous value.
                Log.d("TAG", "fetchAndActivate: ${ex.message}")
                ex.printStackTrace()
            }
        }.addOnFailureListener { it.printStackTrace() }
    }

    fun shouldLoadAd(adPlacement: AdPlacement): Boolean {
        // SPLASH_NATIVE and SPLASH_BANNER share the splashNativeBanner flag; a placement without a
        // branch here returns false.
        return when (adPlacement) {
            AdPlacement.APP_OPEN_AD -> remoteConfig.appOpen.enable
            AdPlacement.SPLASH_APP_OPEN_AD -> remoteConfig.splashAppOpen.enable
            AdPlacement.HOME_NATIVE -> remoteConfig.homeNative.enable
            AdPlacement.HOME_COLLAPS_BANNER -> remoteConfig.homeCollapsBanner.enable
            AdPlacement.LANGUAGE_NATIVE -> remoteConfig.languageNative.enable
            AdPlacement.STORAGE_NATIVE -> remoteConfig.storageNative.enable
            AdPlacement.EXIT_NATIVE -> remoteConfig.exitNative.enable
            AdPlacement.SAFE_NATIVE -> remoteConfig.safeNative.enable
            AdPlacement.TRASH_NATIVE -> remoteConfig.trashNative.enable
            AdPlacement.CATEGORY_NATIVE -> remoteConfig.categoryNative.enable
            AdPlacement.SPLASH_NATIVE ->  remoteConfig.splashNativeBanner.enable
            AdPlacement.MANAGE_NATIVE -> remoteConfig.managePCNative.enable
            AdPlacement.SPLASH_BANNER -> remoteConfig.splashNativeBanner.enable
            AdPlacement.PREVIEW_BANNER ->  remoteConfig.previewBanner.enable
            AdPlacement.SPLASH_INT -> remoteConfig.splashInterstitial.enable
            AdPlacement.INTENT_SPLASH_INT -> remoteConfig.splashIntentInterstitial.enable
            AdPlacement.CATEGORY_BACK_INT ->  remoteConfig.catBackInterstitial.enable
            AdPlacement.INTENT_BACK_INT -> remoteConfig.intentBackInterstitial.enable
            else -> false
        }
    }
}

/*
 * Holds the home-screen ad experiment flags in expResponse, parsed from the Firebase Remote Config
 * string key home_ad_exp. initializeRemoteConfig sets a one-hour minimum fetch interval, registers
 * the serialized defaults and parses the key once. It then starts fetch, whose callback starts
 * fetchAndActivate. Every completed parse overwrites expResponse, so readers see the defaults
 * until a later callback replaces them.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.core.ads.config

import android.util.Log
import com.dropbox.core.stone.StoneDeserializerLogger
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.google.gson.Gson

object RemoteConfigHomeNativeExp {
    /**
     * Starts with home native on and collapsible off, and is replaced by each parse that succeeds.
     */
    var expResponse: ExpResponse = ExpResponse()

    // Firebase Remote Config başlatma
    fun initializeRemoteConfig() {
        try {
            val remoteConfig = FirebaseRemoteConfig.getInstance()
            val configSettings = FirebaseRemoteConfigSettings.Builder()
                .setMinimumFetchIntervalInSeconds(3600L) // Bir saatlik cache süresi
                .build()
            // The settings and defaults calls run asynchronously and are not awaited before the
            // read below.
            remoteConfig.setConfigSettingsAsync(configSettings)

            // Default değerleri ayarlama
            remoteConfig.setDefaultsAsync(
                mapOf(
                    "home_ad_exp" to Gson().toJson(ExpResponse()) // Varsayılan değer
                )
            )

            val expJson = remoteConfig.getString("home_ad_exp")
            // Gson returns null for empty input, for example when the key has no value yet, so the
            // elvis falls back to the defaults.
            expResponse = Gson().fromJson(expJson, ExpResponse::class.java) ?: ExpResponse()
            Log.d("RemoteConfigHomeNativeExp", "RemoteConfigHomeNativeExp: $expResponse")

            // Değerleri almak için fetch işlemini gerçekleştirin
            fetch { result ->
                fetchAndActivate { result2 ->
                }
            }
        } catch (ex: java.lang.Exception) {
            ex.printStackTrace()
            // Any setup failure leaves the default flags in place.
            expResponse = ExpResponse()
        }
    }

    // Değerleri fetch işlemi
    private fun fetch(fetchComplete: (Boolean) -> Unit) {
        val remoteConfig = FirebaseRemoteConfig.getInstance()
        // fetch stores values without activating them, and getString reads the active values. The
        // complete listener runs on both success and failure.
        remoteConfig.fetch().addOnCompleteListener {
            try {
                val expJson = remoteConfig.getString("home_ad_exp")
                expResponse = Gson().fromJson(expJson, ExpResponse::class.java)
                // The caller in initializeRemoteConfig ignores this flag, so fetchAndActivate
                // starts after either outcome.
                fetchComplete(true)
                StoneDeserializerLogger.log("RemoteConfigHomeNativeExp", "fetch -> ${expResponse}")
            } catch (ex: Exception) {
                Log.d("TAG", "fetch: ${ex.message}")
                ex.printStackTrace()
                fetchComplete(false)
            }
        }
            .addOnFailureListener {
                // This runs in addition to the complete listener, which has already handled the
                // read.
                it.printStackTrace()
            }
    }

    // Değerleri almak ve aktivasyon işlemi
    private fun fetchAndActivate(fetchComplete: (Boolean) -> Unit) {
        val remoteConfig = FirebaseRemoteConfig.getInstance()
        // Activation makes the fetched values visible to getString, within the one-hour minimum
        // interval.
        remoteConfig.fetchAndActivate()
            .addOnCompleteListener {
                try {
                    val expJson = remoteConfig.getString("home_ad_exp")
                    expResponse = Gson().fromJson(expJson, ExpResponse::class.java)
                    fetchComplete(true)
                    StoneDeserializerLogger.log("RemoteConfigHomeNativeExp", "fetchAndActivate -> ${expResponse}")
                } catch (ex: Exception) {
                    Log.d("TAG", "fetchAndActivate: ${ex.message}")
                    // Unlike fetch, a parse failure here does not invoke the callback.
                    ex.printStackTrace()
                }
            }
            .addOnFailureListener {
                it.printStackTrace()
            }
    }
}

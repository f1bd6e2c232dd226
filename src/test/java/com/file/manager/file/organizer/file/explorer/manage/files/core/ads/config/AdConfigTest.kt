/*
 * Checks, under Robolectric, how the ad switches and ad unit ids follow the values held on
 * RemoteConfigManager. Each test writes remoteConfig directly, so that object's state carries from
 * one test to the next in the same process. The first test resets it by initializing from
 * defaults, then idles the main looper so the initialization's work has run before anything is
 * asserted.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.core.ads.config

import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AdConfigTest {

    /** With nothing fetched, the app's ad config is its own defaults, read back from Remote Config as JSON. */
    @Test
    fun startupConfigIsTheDefaults() {
        // Starts from a non-default value, so the equality check below proves that initialization
        // overwrote it rather than leaving it unchanged.
        RemoteConfigManager.remoteConfig = RemoteConfigValues(homeNative = RemoteConfigData(false))
        RemoteConfigManager.initializeRemoteConfig()
        RemoteConfigHomeNativeExp.initializeRemoteConfig()
        // Runs whatever the two initialize calls posted to the main looper; without this the
        // asserts could read state before that work has run.
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(RemoteConfigValues(), RemoteConfigManager.remoteConfig)
        assertEquals(ExpResponse(), RemoteConfigHomeNativeExp.expResponse)
        // With defaults, every placement is enabled; the placement name labels whichever case
        // fails.
        AdPlacement.values().forEach { assertTrue(it.name, RemoteConfigManager.shouldLoadAd(it)) }
        assertEquals("<APP_OPEN_AD_UNIT_ID>", AdIdManager.getFullscreenAdId(AdPlacement.APP_OPEN_AD))
        assertEquals("<INTENT_BACK_INTERSTITIAL_AD_UNIT_ID>", AdIdManager.getFullscreenAdId(AdPlacement.INTENT_BACK_INT))
        assertEquals("<SPLASH_NATIVE_BANNER_AD_UNIT_ID_2>", AdIdManager.getDisplayAdId(AdPlacement.SPLASH_NATIVE))
        assertEquals("<SPLASH_NATIVE_BANNER_AD_UNIT_ID_1>", AdIdManager.getDisplayAdId(AdPlacement.SPLASH_BANNER))
        // Asking the fullscreen getter for a display placement, or the display getter for a
        // fullscreen one, yields no id.
        assertEquals("", AdIdManager.getFullscreenAdId(AdPlacement.HOME_NATIVE))
        assertEquals("", AdIdManager.getDisplayAdId(AdPlacement.SPLASH_INT))
    }

    /** A placement switched off in the config is not loaded; the splash native and banner share one switch. */
    @Test
    fun disabledPlacementsAreNotLoaded() {
        RemoteConfigManager.remoteConfig = RemoteConfigValues(
            homeNative = RemoteConfigData(false, "home"),
            splashNativeBanner = RemoteConfigDataNativeBanner(false, "banner", "native")
        )

        assertFalse(RemoteConfigManager.shouldLoadAd(AdPlacement.HOME_NATIVE))
        assertFalse(RemoteConfigManager.shouldLoadAd(AdPlacement.SPLASH_NATIVE))
        assertFalse(RemoteConfigManager.shouldLoadAd(AdPlacement.SPLASH_BANNER))
        // STORAGE_NATIVE keeps its default, so switching other placements off leaves it untouched.
        assertTrue(RemoteConfigManager.shouldLoadAd(AdPlacement.STORAGE_NATIVE))
        assertEquals("home", AdIdManager.getDisplayAdId(AdPlacement.HOME_NATIVE))
    }
}

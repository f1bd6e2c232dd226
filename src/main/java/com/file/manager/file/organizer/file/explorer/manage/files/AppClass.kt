/*
 * Application entry point that performs one-time process setup in onCreate. It records itself in a
 * companion singleton, then starts ads and remote config, loads preferences, and starts Koin with
 * the app and FTP modules. After that it applies the saved theme, creates the app-open ad manager,
 * subscribes to push topics and installs Bouncy Castle as the top security provider.
 */
package com.file.manager.file.organizer.file.explorer.manage.files

import android.annotation.SuppressLint
import android.app.Application
import com.melvalio.example.ftp_client.di.ftpAppModules
import com.melvalio.musicplayer.utils.PreferenceUtil
import com.melvalio.notifications.firebase.MessagingService
import com.file.manager.file.organizer.file.explorer.manage.files.core.ads.AppOpenManager
import com.file.manager.file.organizer.file.explorer.manage.files.core.ads.config.RemoteConfigHomeNativeExp
import com.file.manager.file.organizer.file.explorer.manage.files.core.ads.config.RemoteConfigManager
import com.file.manager.file.organizer.file.explorer.manage.files.core.extensions.updateTheme
import com.file.manager.file.organizer.file.explorer.manage.files.core.utils.PrefUtils
import com.file.manager.file.organizer.file.explorer.manage.files.di.appModules
import com.google.android.gms.ads.MobileAds
import org.bouncycastle.jce.provider.BouncyCastleProvider
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import java.security.Security

class AppClass : Application() {


    companion object {

        /**
         * Holds the running Application. It is null until onCreate assigns it, and setInstance can
         * overwrite it with any value, including null.
         */
        private var instance: AppClass? = null

        fun getInstance(): AppClass? = instance

        fun setInstance(ac: AppClass?) {
            instance = ac
        }

        /**
         * This is a non-null accessor that throws a NullPointerException if read before onCreate
         * sets instance or after setInstance(null).
         */
        val context: AppClass
            get() = instance!!
    }


    @SuppressLint("VisibleForTests")
    override fun onCreate() {
        super.onCreate()
        // Assigned before any other setup so that code called further down in onCreate can already
        // reach AppClass.context.
        instance = this
        MobileAds.initialize(this)

        RemoteConfigManager.initializeRemoteConfig()
        RemoteConfigHomeNativeExp.initializeRemoteConfig()
        PreferenceUtil.initPreferences(this)

        startKoin {
            androidContext(this@AppClass)
            modules(appModules + ftpAppModules)
        }

        updateTheme(this, PrefUtils.appTheme)
        AppOpenManager(this)
        MessagingService.subscribeToTopic { }

        Security.removeProvider("BC") // remove current bc
        // Position 1 makes this provider preferred over every other registered provider when a JCA
        // lookup names no provider.
        Security.insertProviderAt(BouncyCastleProvider(), 1) // insert our version

    }

}

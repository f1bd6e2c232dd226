/*
 * Starts Koin when the application process is created, calling getFtpAppModules inside the
 * startKoin block.
 */
package com.melvalio.example.ftp_client

import android.app.Application
import com.melvalio.example.ftp_client.di.getFtpAppModules
import org.koin.core.context.startKoin

class FTPApp : Application() {

    override fun onCreate() {
        super.onCreate()
        startKoin {
            getFtpAppModules()
        }
    }

}

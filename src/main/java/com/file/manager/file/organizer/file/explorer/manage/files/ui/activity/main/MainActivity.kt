/*
 * The main screen activity: when its views are bound, it checks SD card state in the background
 * and starts loading an ad.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.main

import androidx.lifecycle.lifecycleScope

import com.file.manager.file.organizer.file.explorer.manage.files.core.ads.CatAds
import com.file.manager.file.organizer.file.explorer.manage.files.core.base.BaseActivity
import com.file.manager.file.organizer.file.explorer.manage.files.core.extensions.isSDCardInserted
import com.file.manager.file.organizer.file.explorer.manage.files.databinding.ActivityMainBinding
import com.simplemobiletools.commons.extensions.baseConfig
import com.simplemobiletools.commons.extensions.hasExternalSDCard

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class MainActivity : BaseActivity<ActivityMainBinding>(ActivityMainBinding::inflate) {

    override fun ActivityMainBinding.bindViews() {
        // Storage checks run on the IO dispatcher inside lifecycleScope, so they stop with the
        // activity and keep off the main thread. The ad load below starts without waiting for
        // them.
        lifecycleScope.launch(Dispatchers.IO) {
            if (this@MainActivity.isSDCardInserted()) this@MainActivity.hasExternalSDCard() else {
                // With no card inserted, the stored SD card path is reset to empty.
                this@MainActivity.baseConfig.sdCardPath = ""
            }
        }
        CatAds.loadAd(this@MainActivity)
    }

}

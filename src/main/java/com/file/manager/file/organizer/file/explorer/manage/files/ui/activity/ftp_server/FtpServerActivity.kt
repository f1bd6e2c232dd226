/*
 * Shows a screen that turns an FTP server on and off and displays the address it serves on. Taps
 * on the button only send start or stop broadcasts inside the app package. The label and link
 * change later, when an inner receiver gets the service's STARTED, STOPPED or FAILED_TO_START
 * broadcast; that receiver is registered only between onResume and onPause. The address comes from
 * the device's local address plus the stored secure flag and port. A bottom native ad loads when
 * there is a connection, remote config allows it and the user is not premium; the back button runs
 * an ad step before leaving.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.ftp_server

import android.Manifest
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.SharedPreferences
import android.preference.PreferenceManager
import android.util.Log
import android.widget.Toast
import com.melvalio.ftpservice.service.FtpService
import com.file.manager.file.organizer.file.explorer.manage.files.R
import com.file.manager.file.organizer.file.explorer.manage.files.core.ads.CatAds
import com.file.manager.file.organizer.file.explorer.manage.files.core.ads.config.AdIdManager
import com.file.manager.file.organizer.file.explorer.manage.files.core.ads.config.AdPlacement
import com.file.manager.file.organizer.file.explorer.manage.files.core.ads.config.RemoteConfigManager
import com.file.manager.file.organizer.file.explorer.manage.files.core.ads.getNativeAdObject
import com.file.manager.file.organizer.file.explorer.manage.files.core.base.BaseActivity
import com.file.manager.file.organizer.file.explorer.manage.files.core.extensions.checkInternetConnection
import com.file.manager.file.organizer.file.explorer.manage.files.core.extensions.hasPermissions
import com.file.manager.file.organizer.file.explorer.manage.files.core.extensions.isActivityAlive
import com.file.manager.file.organizer.file.explorer.manage.files.core.extensions.requestPermission
import com.file.manager.file.organizer.file.explorer.manage.files.core.utils.PrefUtils
import com.file.manager.file.organizer.file.explorer.manage.files.databinding.ActivityFtpServerBinding
import com.google.android.gms.ads.nativead.NativeAd
import com.simplemobiletools.commons.extensions.beGone
import com.simplemobiletools.commons.extensions.beVisible
import com.simplemobiletools.commons.extensions.copyToClipboard
import com.simplemobiletools.commons.extensions.shareTextIntent
import com.simplemobiletools.commons.extensions.toast
import com.simplemobiletools.commons.helpers.isTiramisuPlus
import java.net.InetAddress

class FtpServerActivity : BaseActivity<ActivityFtpServerBinding>(ActivityFtpServerBinding::inflate) {

    /**
     * Lazily opened default preferences, shared with whatever else writes the "ftp_secure" and
     * "ftpPort" keys.
     */
    private val prefs: SharedPreferences by lazy { PreferenceManager.getDefaultSharedPreferences(this) }

    private val ftpServerReceiver: FtpServerReceiver by lazy { FtpServerReceiver() }

    private var nativeAd: NativeAd? = null

    /**
     * False when "ftp_secure" was never stored; this flag picks the ftps or ftp scheme in the
     * shown address.
     */
    private fun getSecurePreference (): Boolean {
        return prefs.getBoolean("ftp_secure", false)
    }

    private fun setSecurePreference(isSecureEnabled: Boolean)    {
        prefs.edit().putBoolean("ftp_secure", isSecureEnabled).apply()
    }

    private fun getFtpAddressString(): String? {
        val inetAddress: InetAddress? = FtpService.getLocalInetAddress(this)
        if (inetAddress != null) {
            val scheme = if (getSecurePreference()) "ftps://" else "ftp://"
            return "$scheme${inetAddress.hostAddress}:${getDefaultPortFromPreferences()}"
        }

        return null
    }

    /**
     * Falls back to 2211 when no port has been stored under "ftpPort".
     */
    private fun getDefaultPortFromPreferences(): Int {
        return prefs.getInt("ftpPort", 2211)
    }


    /**
     * Sets the label from the service's current running state. The ad is requested only if the
     * device is online, remote config allows MANAGE_NATIVE and the user is not premium; in every
     * other branch the shimmer placeholder is hidden.
     */
    override fun ActivityFtpServerBinding.bindViews() {
        if (FtpService.isRunning()) {
            btnStartFTP.text = getString(R.string.turn_off)
            txtLink.text = getFtpAddressString()
        } else {
            btnStartFTP.text = getString(R.string.turn_on)
        }
        if (!checkInternetConnection(this@FtpServerActivity)) {
            binding.shimmerLayout.root.beGone()
        } else {
            if (RemoteConfigManager.shouldLoadAd(AdPlacement.MANAGE_NATIVE)) {
                if (PrefUtils.isPremium.not()) {
                    // The callback may arrive after the screen is gone, so the ad is kept and
                    // shown only while the activity is alive. Keeping it lets onDestroy release
                    // it.
                    getNativeAdObject(this@FtpServerActivity, AdIdManager.getDisplayAdId(AdPlacement.MANAGE_NATIVE)) { nativeAd ->
                        isActivityAlive {
                            this@FtpServerActivity.nativeAd = nativeAd
                            inflateNativeAd(nativeAd)
                        }
                    }
                }else{
                    binding.shimmerLayout.root.beGone()
                }

            }else {
                binding.shimmerLayout.root.beGone()
            }
        }
    }

    override fun ActivityFtpServerBinding.bindListeners() {
        ftpToolbar.setNavigationOnClickListener {
            onBackPressed()
        }

        // Starting needs Wi-Fi or a local network because the address shown is a local one. The
        // label is not changed here; it waits for the service's broadcast to reach
        // FtpServerReceiver.
        btnStartFTP.setOnClickListener {
            if (!FtpService.isRunning()) {
                if (FtpService.isConnectedToWifi(this@FtpServerActivity) || FtpService.isConnectedToLocalNetwork(this@FtpServerActivity)) {
                    startServer()

                } else {
                    toast(getString(R.string.ftp_status_no_connection))
                }
            } else {
                stopServer()
            }
        }

        imgCopyLink.setOnClickListener {
            // Uses the text currently shown, so nothing is copied while the link is blank, as
            // onResume and STOPPED leave it.
            val url = binding.txtLink.text.trim().toString()
            if (url.isNotEmpty()) {
                copyToClipboard(url)
            }
        }

        imgShareLink.setOnClickListener {
            val url = binding.txtLink.text.trim().toString()
            if (url.isNotEmpty()) {
                shareTextIntent(url)
            }
        }
        // On Android 13 and later, asks for notification permission with request code 1000 when it
        // is not yet granted.
        if (isTiramisuPlus() && !hasPermissions(Manifest.permission.POST_NOTIFICATIONS)) {
            requestPermission(Manifest.permission.POST_NOTIFICATIONS, 1000)
        }
    }

    private fun stopServer() {
        // setPackage limits delivery of this broadcast to receivers in this app.
        sendBroadcast(
            Intent("com.melvalio.ftpservice.receiver.FTPReceiver.ACTION_STOP_FTPSERVER").setPackage(
                packageName
            )
        )
    }

    private fun startServer() {
        sendBroadcast(
            Intent("com.melvalio.ftpservice.receiver.FTPReceiver.ACTION_START_FTPSERVER").setPackage(
                packageName
            )
        )
    }

    override fun onResume() {
        super.onResume()

        // Only these three actions are delivered while the screen is resumed.
        val filter = IntentFilter()
        filter.addAction("STARTED")
        filter.addAction("STOPPED")
        filter.addAction("FAILED_TO_START")
        if (isTiramisuPlus()) {
            // Android 13 and later require an export flag; RECEIVER_EXPORTED also accepts these
            // actions from other apps. The log prints registerReceiver's result, which is the
            // matching sticky intent or null.
            Log.e("TAG", "onResume: ${registerReceiver(ftpServerReceiver, filter, RECEIVER_EXPORTED)}", )
        }else {
            registerReceiver(ftpServerReceiver, filter)
        }
        // Broadcasts missed while paused are covered by reading the current state here.
        if (FtpService.isRunning()) {
            binding.btnStartFTP.text = getString(R.string.turn_off)
            binding.txtLink.text = getFtpAddressString()
        } else {
            binding.btnStartFTP.text = getString(R.string.turn_on)
            binding.txtLink.text = ""
        }
    }

    override fun onPause() {
        super.onPause()
        // Pairs with the registration in onResume, which is why onResume reads the state again
        // instead of relying on broadcasts.
        unregisterReceiver(ftpServerReceiver)
    }

    override fun onDestroy() {
        // Releases the ad stored by the load callback before the activity is torn down.
        nativeAd?.destroy()
        super.onDestroy()
    }

    inner class FtpServerReceiver : BroadcastReceiver() {
        /**
         * Runs on the main thread because it is registered without a handler, so it can update
         * views directly. A failed start clears the link but leaves the button label as it was.
         */
        override fun onReceive(context: Context, intent: Intent?) {
            val action = intent?.action
            Log.d("FtpServerReceiver", "onReceive: $action")
            when (action) {
                "STARTED_FROM_TILE", "STARTED" -> {
                    binding.btnStartFTP.text = getString(R.string.turn_off)
                    binding.txtLink.text = getFtpAddressString()
                }

                "STOPPED" -> {
                    binding.btnStartFTP.text = getString(R.string.turn_on)
                    binding.txtLink.text = ""
                }

                "FAILED_TO_START" -> {
                    binding.txtLink.text = ""
                    Toast.makeText(
                        context, com.melvalio.ftpservice.R.string.unknown_error, Toast.LENGTH_LONG
                    ).show()
                }
            }
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // Leaving is deferred to the CatAds callback, which sets backShow to false and then
        // performs the normal back action.
        CatAds.show(this){
            CatAds.backShow = false
            super@FtpServerActivity.onBackPressed()
        }
    }
    /**
     * Hides the shimmer and shows the ad container. Each of the headline, body and call-to-action
     * views is hidden when its field is null. Asset views are assigned to the NativeAdView before
     * setNativeAd, which is called last so the SDK registers the views that have already been
     * filled.
     */
    fun inflateNativeAd(nativeAd: NativeAd) {
        binding.apply {
            val adView = bottomNative.nativeAdView
            shimmerLayout.root.beGone()
            bottomNative.root.beVisible()
            adView.headlineView = bottomNative.txtAdTitle
            adView.bodyView = bottomNative.txtAdDescription
            adView.callToActionView = bottomNative.btnCallAction
            adView.mediaView = bottomNative.mediaView


            if (nativeAd.headline != null) {
                bottomNative.txtAdTitle.beVisible()
                bottomNative.txtAdTitle.text = nativeAd.headline
            } else {
                bottomNative.txtAdTitle.beGone()
            }
            if (nativeAd.body != null) {
                bottomNative.txtAdDescription.beVisible()
                bottomNative.txtAdDescription.text = nativeAd.body
            } else bottomNative.txtAdDescription.beGone()

            if (nativeAd.callToAction == null) {
                adView.callToActionView?.beGone()
            } else {
                adView.callToActionView?.beVisible()
                bottomNative.btnCallAction.text = nativeAd.callToAction
            }
            bottomNative.nativeAdView.setNativeAd(nativeAd)
        }
    }
}

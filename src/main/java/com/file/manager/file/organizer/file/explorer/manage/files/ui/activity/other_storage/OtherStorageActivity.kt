/*
 * Shows a hub screen with internal storage usage and tiles for the SD card, USB OTG, Google Drive
 * and Dropbox, where each tile's subtitle shows the current state of that storage. Storage figures
 * come from copyMoveViewModel's getStorages flow, which is collected only while the activity is
 * resumed. The Google account is looked up off the main thread in bindViews and updated again
 * after sign-in. The Dropbox email is cached in SharedPreferenceUtils and refreshed in onResume
 * whenever Dropbox is authenticated. onResume registers a USB attach/detach receiver and loads a
 * native ad, onPause unregisters the receiver, and the ad held in nativeAd is destroyed when it is
 * replaced or in onDestroy.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.other_storage

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.melvalio.musicplayer.extensions.showToast
import com.dropbox.core.android.Auth
import com.file.manager.file.organizer.file.explorer.manage.files.AppResources
import com.file.manager.file.organizer.file.explorer.manage.files.core.ads.CatAds
import com.file.manager.file.organizer.file.explorer.manage.files.core.ads.config.AdIdManager
import com.file.manager.file.organizer.file.explorer.manage.files.core.ads.config.AdPlacement
import com.file.manager.file.organizer.file.explorer.manage.files.core.ads.config.RemoteConfigManager
import com.file.manager.file.organizer.file.explorer.manage.files.core.ads.getNativeAdObject
import com.file.manager.file.organizer.file.explorer.manage.files.core.base.BaseActivity
import com.file.manager.file.organizer.file.explorer.manage.files.core.extensions.checkInternetConnection
import com.file.manager.file.organizer.file.explorer.manage.files.core.extensions.createIntent
import com.file.manager.file.organizer.file.explorer.manage.files.core.extensions.isActivityAlive
import com.file.manager.file.organizer.file.explorer.manage.files.core.extensions.isSDCardInserted
import com.file.manager.file.organizer.file.explorer.manage.files.core.extensions.registerReceiverForAllVersions
import com.file.manager.file.organizer.file.explorer.manage.files.core.manager.dropbox.internal.api.GetCurrentAccountResult
import com.file.manager.file.organizer.file.explorer.manage.files.core.manager.dropbox.internal.util.preferences.SharedPreferenceUtils
import com.file.manager.file.organizer.file.explorer.manage.files.core.utils.PrefUtils
import com.file.manager.file.organizer.file.explorer.manage.files.databinding.ActivityOtherStorageBinding
import com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.drop_box.DropBoxActivity
import com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.drop_box.DropBoxViewModel
import com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.google_drive.GoogleDriveActivity
import com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.storage.StorageActivity
import com.file.manager.file.organizer.file.explorer.manage.files.ui.bottom_sheet.copy_move.CopyMoveViewModel
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.Scope
import com.simplemobiletools.commons.extensions.beGone
import com.simplemobiletools.commons.extensions.beVisible
import com.simplemobiletools.commons.extensions.hasExternalSDCard
import com.simplemobiletools.commons.extensions.hasOTGConnected
import com.simplemobiletools.commons.extensions.toast
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.collectLatest
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class OtherStorageActivity: BaseActivity<ActivityOtherStorageBinding>(ActivityOtherStorageBinding::inflate) {
    /**
     * Null means no known Google sign-in. It is filled by the IO lookup in bindViews, by
     * handleSignInResult and by checkForGooglePermissions, and the Google Drive click handler uses
     * it to choose between signing in and opening Drive.
     */
    private var lastSignedInAccount: GoogleSignInAccount? = null
    private val copyMoveViewModel: CopyMoveViewModel by viewModel()
    private val dropBoxViewModel: DropBoxViewModel by viewModel()
    private val sharedPreferences: SharedPreferenceUtils by inject()

    /**
     * Holds the ad currently on screen so it can be destroyed when a newer ad replaces it or when
     * the activity is destroyed.
     */
    private var nativeAd: NativeAd? = null

    override fun ActivityOtherStorageBinding.bindViews() {
        // Shows the cached Dropbox email straight away, before onResume refreshes it from the
        // network; a null email shows the sign-in prompt instead.
        setDropboxSubtitle(sharedPreferences.getDropboxUserEmail())

        // The account lookup runs on IO, and the subtitle update switches back to Main because
        // views may only be touched from the main thread.
        lifecycleScope.launch(Dispatchers.IO) {
            lastSignedInAccount = GoogleSignIn.getLastSignedInAccount(
                this@OtherStorageActivity
            )
            withContext(Dispatchers.Main) {
                getLastSignedInGoogleAccount()
            }
        }

        // Sets the initial USB state only; after this, usbReceiver keeps the subtitle in sync
        // while the screen is resumed.
        if (hasOTGConnected()) {
            usb.setSubTitle(getString(AppResources.string.inserted))
        } else {
            usb.setSubTitle(getString(AppResources.string.not_inserted))
        }
    }

    override fun ActivityOtherStorageBinding.bindListeners() {
        lifecycleScope.launch(Dispatchers.IO) {
            // Collection starts each time the activity reaches RESUMED and is cancelled when it
            // pauses, so figures are reread after returning from other screens.
            lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                // collectLatest cancels work on an older list if a newer one arrives before the
                // views are updated.
                copyMoveViewModel.getStorages.collectLatest { storages ->
                    withContext(Dispatchers.Main) {
                        // An empty list leaves every storage view unchanged.
                        if (storages.isNotEmpty()) {
                            // A single entry is treated as internal storage only, so the SD card
                            // tile is marked not inserted.
                            if (storages.size == 1) {
                                // The progress bar uses the same figures the labels show as GB,
                                // truncated to Int. For example, total 64 and free 20 give max 64
                                // and progress 44.
                                internalProgress.max = storages.first().totalSpace.toInt()
                                internalProgress.progress =
                                    (storages.first().totalSpace - storages.first().freeSpace).toInt()

                                txtInternalStorage.text =
                                    "${storages.first().totalSpace - storages.first().freeSpace} GB of ${storages.first().totalSpace} GB used"

                                val used =
                                    storages.first().totalSpace - storages.first().freeSpace
                                // Used space is total minus free, e.g. 64 − 20 shows "44 GB"; a
                                // negative difference shows the total instead.
                                txtIntUsed.text =
                                    if (used < 0) "${storages.first().totalSpace} GB" else "$used GB"
                                txtIntAvailable.text = "${storages.first().freeSpace} GB"
                                txtIntTotal.text = "${storages.first().totalSpace} GB"

                                sdCard.setSubTitle(getString(AppResources.string.not_inserted))
                            } else if (storages.size >= 2 && isSDCardInserted()) {
                                internalProgress.max = storages.first().totalSpace.toInt()
                                internalProgress.progress =
                                    (storages.first().totalSpace - storages.first().freeSpace).toInt()

                                txtInternalStorage.text =
                                    "${storages.first().totalSpace - storages.first().freeSpace} GB of ${storages.first().totalSpace} GB used"
                                txtIntUsed.text =
                                    "${storages.first().totalSpace - storages.first().freeSpace} GB"
                                txtIntAvailable.text = "${storages.first().freeSpace} GB"
                                txtIntTotal.text = "${storages.first().totalSpace} GB"

                                // Shows free over total for the second entry; for example, free 12
                                // and total 32 give "12/32 GB".
                                sdCard.setSubTitle("${storages[1].freeSpace}/${storages[1].totalSpace} GB")
                            }
                        }
                    }
                }

            }
        }

        // Opens the storage browser in EXTERNAL mode only when both SD checks pass; otherwise the
        // tap does nothing.
        sdCard.setOnClickListener {
            if (isSDCardInserted() && hasExternalSDCard()) {
                startActivity(createIntent(StorageActivity::class.java, "type" to "EXTERNAL"))
            }
        }

        // Opens the storage browser in USB mode only while an OTG device is reported connected.
        usb.setOnClickListener {
            if (hasOTGConnected()) {
                startActivity(createIntent(StorageActivity::class.java, "type" to "USB"))
            }
        }

        googleDrive.setOnClickListener {
            // Without a connection the handler shows a toast and stops before any sign-in or Drive
            // access.
            if (!checkInternetConnection()) {
                return@setOnClickListener toast(getString(AppResources.string.no_internet))
            }
            // With no account it starts the sign-in flow. With an account,
            // checkForGooglePermissions may itself launch a permission request and return false,
            // in which case the permission toast is shown.
            if (lastSignedInAccount == null)
                requestSignIn()
            else {
                if (checkForGooglePermissions())
                    startActivity(createIntent(GoogleDriveActivity::class.java))
                else {
                    showToast(getString(AppResources.string.permission_not_granted))
                }
            }
        }

        dropBox.setOnClickListener {
            // An authenticated session opens the Dropbox browser; otherwise PKCE authorization
            // starts, and its result is picked up in onResume through dropboxOAuthUtil.onResume.
            if (dropBoxViewModel.isAuthenticated()) {
                startActivity(createIntent(DropBoxActivity::class.java))
            } else {
                dropBoxViewModel.dropboxOAuthUtil.startDropboxAuthorization2PKCE(this@OtherStorageActivity)
            }
        }

        otherStorageToolbar.setNavigationOnClickListener {
            onBackPressed()
        }
    }

    /**
     * Sets the Drive subtitle to the account email, or to the sign-in prompt when no account is
     * known; it must run on the main thread.
     */
    private fun getLastSignedInGoogleAccount() = with(binding) {
        lastSignedInAccount?.let {
            googleDrive.setSubTitle(it.email.toString())
        } ?: run {
            googleDrive.setSubTitle(getString(AppResources.string.sign_in_to_manage_your_files_in_google_drive))
        }
    }

    private fun setDropboxSubtitle(email: String?) {
        binding.dropBox.setSubTitle(
            email ?: getString(AppResources.string.sign_in_to_manage_your_files_in_dropbox)
        )
    }

    private fun loadDropboxData() {
        fetchDropBoxAccountInfo()
    }

    /**
     * Does nothing when offline. Otherwise it requests the current account on IO, stores the email
     * in preferences on success and then updates the subtitle on Main; a null email falls back to
     * the sign-in prompt.
     */
    private fun fetchDropBoxAccountInfo() {
        if (checkInternetConnection()) {
            lifecycleScope.launch(Dispatchers.IO) {
                when (val result = dropBoxViewModel.dropboxApiWrapper.getCurrentAccount()) {
                    is GetCurrentAccountResult.Error -> {
                        showToast(getString(AppResources.string.error_getting_account_info))
                    }

                    is GetCurrentAccountResult.Success -> {
                        val account = result.getAccount()
                        // Remember the Dropbox account e-mail in preferences
                        sharedPreferences.setDropboxUserEmail(account?.email)
                        withContext(Dispatchers.Main) {
                            setDropboxSubtitle(account?.email)
                        }
                    }
                }
            }
        }
    }

    /**
     * Builds a sign-in client that asks for email plus two Drive scopes; a new client is built on
     * every call.
     */
    private fun googleSignInClient() = run {
        val signInOptions =
            GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail()
                .requestScopes(
                    Scope("https://www.googleapis.com/auth/drive.file"),
                    Scope("https://www.googleapis.com/auth/drive")
                )
                .build()

        GoogleSignIn.getClient(this, signInOptions)
    }

    private fun requestSignIn() {
        // The sign-in intent is launched through startForResult, whose callback receives the
        // chosen account.
        startForResult.launch(googleSignInClient().signInIntent)
    }

    /**
     * Registered as a property initializer because the Activity Result API requires registration
     * before the activity reaches STARTED.
     */
    private val startForResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == RESULT_OK && result.data != null) {
                handleSignInResult(result.data!!)
            } else {
                showToast(getString(AppResources.string.failed_to_login))
            }
        }

    /**
     * On success the account is stored, its email is shown on the Drive tile and Drive opens
     * straight away, without a separate permission check. On failure the error is printed and a
     * toast is shown.
     */
    private fun handleSignInResult(result: Intent) {
        GoogleSignIn.getSignedInAccountFromIntent(result)
            .addOnSuccessListener {
                lastSignedInAccount = it
                binding.googleDrive.setSubTitle(it.email.toString())
                startActivity(createIntent(GoogleDriveActivity::class.java))
            }
            .addOnFailureListener { exception ->
                exception.printStackTrace()
                showToast(getString(AppResources.string.failed_to_login))
            }
    }

    /**
     * First refreshes lastSignedInAccount from GoogleSignIn, then checks the Drive and profile
     * scopes. Returns true only when both are granted. Missing scopes trigger a permission prompt
     * and a false return, and any exception also returns false.
     */
    private fun checkForGooglePermissions(): Boolean {
        try {
            GoogleSignIn.getLastSignedInAccount(this)?.let { lastSignedInAccount = it }
            if (!GoogleSignIn.hasPermissions(
                    lastSignedInAccount,
                    Scope("https://www.googleapis.com/auth/drive"),
                    Scope("profile")
                )
            ) {
                GoogleSignIn.requestPermissions(
                    this, 669,
                    lastSignedInAccount,
                    Scope("https://www.googleapis.com/auth/drive"),
                    Scope("profile")
                )
            } else {
                return true
            }
        } catch (ex: Exception) {

        }
        return false
    }


    /**
     * Updates the USB subtitle on attach or detach broadcasts and ignores any other action. It is
     * registered only between onResume and onPause.
     */
    private val usbReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            intent?.let { intent1 ->
                intent1.action.let {
                    when (it) {
                        "android.hardware.usb.action.USB_DEVICE_ATTACHED" -> {
                            binding.usb.setSubTitle(getString(AppResources.string.inserted))
                        }

                        "android.hardware.usb.action.USB_DEVICE_DETACHED" -> {
                            binding.usb.setSubTitle(getString(AppResources.string.not_inserted))
                        }
                    }
                }
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Pairs with the registration at the end of onResume, so each resume/pause cycle keeps at
        // most one active registration.
        unregisterReceiver(usbReceiver)
    }

    override fun onResume() {
        super.onResume()

        // Completes a Dropbox authorization returning from the browser. It must run before
        // isAuthenticated so that a newly authorized account loads its data in this same resume.
        dropBoxViewModel.dropboxOAuthUtil.onResume()

        if (dropBoxViewModel.isAuthenticated()) {
            loadDropboxData()
        }

        // The Dropbox user id is written to preferences only when it differs from the stored one.
        val uid = Auth.getUid()
        if (uid != sharedPreferences.getUserId())
            sharedPreferences.setUserId(uid)

        // An ad is requested only when online, when remote config enables this placement and when
        // the user is not premium; in every other case the shimmer placeholder is hidden.
        if (checkInternetConnection()) {
            if (RemoteConfigManager.shouldLoadAd(AdPlacement.STORAGE_NATIVE) && !PrefUtils.isPremium) {
                getNativeAdObject(
                    AdIdManager.getDisplayAdId(AdPlacement.STORAGE_NATIVE),
                    { nativeAd ->
                        var shown = false
                        // The block runs only while the activity is alive. It destroys any
                        // previous ad before keeping and showing the new one. If the activity is
                        // gone, shown stays false and the loaded ad is destroyed, so it is never
                        // kept.
                        isActivityAlive {
                            shown = true
                            this.nativeAd?.destroy()
                            this.nativeAd = nativeAd
                            inflateNativeAd(nativeAd)
                        }
                        if (!shown) nativeAd.destroy()
                    }
                )
            } else {
                binding.shimmerLayout.root.beGone()
            }
        } else {
            binding.shimmerLayout.root.beGone()
        }

        // Listens for both USB actions handled by usbReceiver; this is undone in onPause.
        registerReceiverForAllVersions(usbReceiver, IntentFilter().apply {
            addAction("android.hardware.usb.action.USB_DEVICE_ATTACHED")
            addAction("android.hardware.usb.action.USB_DEVICE_DETACHED")
        })
    }

    /**
     * Hides the shimmer, shows the ad container and maps each asset view onto the NativeAdView.
     * Headline, body and call to action are each hidden when null, and a null icon clears the
     * image. setNativeAd comes last so the SDK binds to views that are already assigned.
     */
    private fun inflateNativeAd(nativeAd: NativeAd) {
        with(binding) {
            shimmerLayout.root.beGone()
            bottomNative.root.beVisible()

            bottomNative.nativeAdView.headlineView = bottomNative.txtAdTitle
            bottomNative.nativeAdView.bodyView = bottomNative.txtAdDescription
            bottomNative.nativeAdView.iconView = bottomNative.adAppIcon
            bottomNative.nativeAdView.callToActionView = bottomNative.btnCallAction
            bottomNative.nativeAdView.mediaView = bottomNative.mediaView

            bottomNative.nativeAdView.mediaView?.setOnHierarchyChangeListener(object :
                ViewGroup.OnHierarchyChangeListener {
                override fun onChildViewAdded(parent: View?, child: View?) {}

                override fun onChildViewRemoved(parent: View?, child: View?) {}
            })
            if (nativeAd.headline != null) {
                bottomNative.txtAdTitle.beVisible()
                bottomNative.txtAdTitle.text = nativeAd.headline
            } else {
                bottomNative.txtAdTitle.beGone()
            }

            if (nativeAd.body == null) {
                bottomNative.txtAdDescription.beGone()
            } else {
                bottomNative.txtAdDescription.beVisible()
                bottomNative.txtAdDescription.text = nativeAd.body
            }

            if (nativeAd.callToAction == null) {
                bottomNative.nativeAdView.callToActionView?.beGone()
            } else {
                bottomNative.nativeAdView.callToActionView?.beVisible()
                bottomNative.btnCallAction.text = nativeAd.callToAction
            }
            bottomNative.adAppIcon.setImageDrawable(nativeAd.icon?.drawable)
            bottomNative.nativeAdView.setNativeAd(nativeAd)
        }
    }

    override fun onDestroy() {
        // The ad is released before super.onDestroy so the native ad's resources do not outlive
        // the activity.
        nativeAd?.let { nativeAd ->
            nativeAd.destroy()
        }
        super.onDestroy()
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // Back navigation goes through CatAds.show, and the activity is only finished inside its
        // callback, after setBackShow(false).
        CatAds.show(this) {
            CatAds.setBackShow(false)
            super.onBackPressed()
        }
    }
}

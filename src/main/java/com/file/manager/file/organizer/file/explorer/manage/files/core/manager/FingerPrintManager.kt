/*
 * Gates an action behind a biometric or screen-lock check on a FragmentActivity: initFinger builds
 * a BiometricPrompt whose success callback runs the onVerified lambda passed to the constructor.
 * On Android 11 and later it allows a strong biometric or the device credential; on older versions
 * it allows only a strong biometric. When the Android 11+ check finds no usable authenticator, a
 * dialog offers registerFinger, which opens the system enrollment or security settings screen for
 * a result. The lateinit fields are assigned only inside initFinger, so it must run before
 * anything reads them, and each call builds a fresh prompt.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.core.manager

import android.content.Intent
import android.os.Build
import android.provider.Settings
import android.util.Log
import androidx.biometric.BiometricManager
import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.file.manager.file.organizer.file.explorer.manage.files.AppResources
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.simplemobiletools.commons.extensions.toast
import com.simplemobiletools.commons.helpers.isRPlus
import java.util.concurrent.Executor

/**
 * The context must be a FragmentActivity because BiometricPrompt attaches its own fragment to it
 * and registerFinger calls startActivityForResult on it.
 */
class FingerPrintManager(private val context: FragmentActivity, private val onVerified:(() -> Unit)) {
    private lateinit var executor: Executor
    private lateinit var biometricPrompt: BiometricPrompt
    /**
     * The settings screen's result returns to this activity's onActivityResult with this request
     * code, 100.
     */
    val REQUEST_CODE_SECURITY_SETTINGS = 100
    private lateinit var promptInfo: BiometricPrompt.PromptInfo

    fun initFinger(){
        // Main-thread executor, so the callbacks below, including onVerified and the toast, run on
        // the UI thread.
        executor = ContextCompat.getMainExecutor(context)
        biometricPrompt = BiometricPrompt(context, executor,
            object : BiometricPrompt.AuthenticationCallback() {
                override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
                    super.onAuthenticationError(errorCode, errString)

                }

                override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
                    super.onAuthenticationSucceeded(result)
                    onVerified.invoke()
                }

                // Called for a rejected attempt while the prompt stays open for retries, so it
                // only shows a toast and does not end the flow.
                override fun onAuthenticationFailed() {
                    super.onAuthenticationFailed()
                    context.toast(context.getString(AppResources.string.authentication_failed))
                }
            })

        var promptInfoBuilder: BiometricPrompt.PromptInfo.Builder = BiometricPrompt.PromptInfo.Builder()
            .setTitle(context.getString(AppResources.string.verify_your_identity))
            .setSubtitle(context.getString(AppResources.string.use_your_fingerprint_to_verify_your_identity))
        // Combining BIOMETRIC_STRONG with DEVICE_CREDENTIAL is only supported from Android 11,
        // which is why the authenticator set differs by version.
        if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.R){
            if (checkFingerPrintRDevice()){
                promptInfo = promptInfoBuilder
                    .setAllowedAuthenticators(BiometricManager.Authenticators.BIOMETRIC_STRONG or BiometricManager.Authenticators.DEVICE_CREDENTIAL)
                    .build()
                biometricPrompt.authenticate(promptInfo)
            }
            else{
                // Reached when canAuthenticate returns any status other than success, for example
                // when nothing is enrolled; the Settings button routes to registerFinger.
                MaterialAlertDialogBuilder(context)
                    .setTitle("No fingerprint registered")
                    .setMessage("Goto your security settings and register your fingerprint")
                    .setPositiveButton("Settings"){dialog,which->
                        registerFinger()
                    }
                    .setNegativeButton("Cancel"){dialog,which->
                        dialog.dismiss()
                    }.show()
                Log.d(TAG, "initFinger: not finger pin")
            }
        }else{
            if (checkFingerPrintDevice()){
                Log.d(TAG, "initFinger: fimger")
                // Without DEVICE_CREDENTIAL the prompt needs its own negative button text: build()
                // throws if it is missing, and the Android 11+ branch must not set it.
                promptInfo = promptInfoBuilder
                    .setAllowedAuthenticators(BiometricManager.Authenticators.BIOMETRIC_STRONG)
                    .setNegativeButtonText(context.getString(AppResources.string.cancel))
                    .build()
                biometricPrompt.authenticate(promptInfo)
            }
        }
    }

    private fun checkFingerPrintRDevice() : Boolean{
        val biometricManager = BiometricManager.from(context)
        Log.d(TAG, "checkFingerPrintDevice: ${biometricManager.canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_STRONG or BiometricManager.Authenticators.DEVICE_CREDENTIAL)}")
        // Only BIOMETRIC_SUCCESS counts; any other status, such as none enrolled or no hardware,
        // yields false.
        return biometricManager.canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_STRONG or BiometricManager.Authenticators.DEVICE_CREDENTIAL) == BiometricManager.BIOMETRIC_SUCCESS
    }

    private fun checkFingerPrintDevice() : Boolean{
        val biometricManager = BiometricManager.from(context)
        Log.d(TAG, "checkFingerPrintDevice: ${biometricManager.canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_STRONG)}")
        return biometricManager.canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_STRONG) == BiometricManager.BIOMETRIC_SUCCESS
    }

    fun registerFinger(){
        // ACTION_BIOMETRIC_ENROLL exists from Android 11; older versions fall back to the general
        // security settings screen.
        val intent = if (isRPlus()) {
            Intent(Settings.ACTION_BIOMETRIC_ENROLL)
        } else {
            Intent(Settings.ACTION_SECURITY_SETTINGS)
        }
        context.startActivityForResult(intent,REQUEST_CODE_SECURITY_SETTINGS)
    }
}

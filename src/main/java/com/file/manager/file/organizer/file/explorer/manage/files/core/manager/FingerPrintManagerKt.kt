/*
 * Holds the log tag shared with FingerPrintManager and two Context checks built on
 * FingerprintManagerCompat: whether a fingerprint sensor exists and whether any fingerprint is
 * enrolled.
 */
@file:JvmName("FingerPrintManagerKt")

package com.file.manager.file.organizer.file.explorer.manage.files.core.manager

import android.content.Context
import androidx.core.hardware.fingerprint.FingerprintManagerCompat

const val TAG = "FingerPrintManagerLogs"
fun Context.hasFingerprintEnrolled(): Boolean {
    val fingerprintManager = FingerprintManagerCompat.from(this)
    // Any exception from the query is reported as no fingerprint enrolled.
    return try {
        fingerprintManager.hasEnrolledFingerprints()
    } catch (e: Exception) {
        false
    }
}

/**
 * Checks if the device has a fingerprint sensor.
 */
fun Context.hasFingerprintHardware(): Boolean {
    val fingerprintManager = FingerprintManagerCompat.from(this)
    return fingerprintManager.isHardwareDetected
}

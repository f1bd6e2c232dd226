// Stand-in for Google's User Messaging Platform (consent): no consent form is required and ads may be requested.
package com.google.android.ump

import android.app.Activity
import android.content.Context

class ConsentRequestParameters private constructor() {
    class Builder {
        fun setTagForUnderAgeOfConsent(tagForUnderAgeOfConsent: Boolean) = this
        fun build() = ConsentRequestParameters()
    }
}

class FormError(val errorCode: Int, val message: String)

class ConsentForm private constructor() {
    fun interface OnConsentFormDismissedListener {
        fun onConsentFormDismissed(formError: FormError?)
    }
}

class ConsentInformation internal constructor() {
    fun interface OnConsentInfoUpdateSuccessListener {
        fun onConsentInfoUpdateSuccess()
    }

    fun interface OnConsentInfoUpdateFailureListener {
        fun onConsentInfoUpdateFailure(formError: FormError)
    }

    fun requestConsentInfoUpdate(
        activity: Activity, params: ConsentRequestParameters,
        onSuccess: OnConsentInfoUpdateSuccessListener, onFailure: OnConsentInfoUpdateFailureListener
    ) = onSuccess.onConsentInfoUpdateSuccess()

    fun canRequestAds() = true
}

object UserMessagingPlatform {
    private val consentInformation = ConsentInformation()

    @JvmStatic
    fun getConsentInformation(context: Context) = consentInformation

    /** No form is required, so there is none to show: it is dismissed at once without an error. */
    @JvmStatic
    fun showPrivacyOptionsForm(activity: Activity, onDismissed: ConsentForm.OnConsentFormDismissedListener) =
        onDismissed.onConsentFormDismissed(null)
}

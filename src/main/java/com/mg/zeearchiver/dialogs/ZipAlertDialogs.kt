/*
 * Builds and shows one custom dialog at a time. The shared instance, the current Activity and the
 * Dialog are all kept in companion state. getInstance stores the calling Activity and, on first
 * use, registers lifecycle callbacks. When an activity is destroyed, those callbacks clear the
 * stored activity and any dialog owned by it. setContentView builds a new Dialog from the stored
 * activity, and showDialog and dismissDialog then act on it.
 */
package com.mg.zeearchiver.dialogs

import android.app.Activity
import android.app.Application
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.View
import android.view.ViewGroup
import android.view.Window

class ZipAlertDialogs private constructor() {

    companion object {
        private var dialogUtility: ZipAlertDialogs? = null
        private var context: Activity? = null
        var dialog: Dialog? = null
            private set
        /**
         * This flag ensures the callbacks are added to the application only once.
         */
        private var callbacksRegistered = false
        private val lifecycleCallbacks = object : Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
            override fun onActivityStarted(activity: Activity) {}
            override fun onActivityResumed(activity: Activity) {}
            override fun onActivityPaused(activity: Activity) {}
            override fun onActivityStopped(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
            override fun onActivityDestroyed(activity: Activity) {
                // References are compared by identity, so only the destroyed activity itself
                // clears the stored references.
                if (context === activity) context = null
                if (dialog?.ownerActivity === activity) dialog = null
            }
        }
        fun getInstance(con: Activity): ZipAlertDialogs {
            // Each call replaces the stored activity, so later dialogs are built on the most
            // recent caller.
            context = con
            if (!callbacksRegistered) {
                con.application.registerActivityLifecycleCallbacks(lifecycleCallbacks)
                callbacksRegistered = true
            }
            // The instance holds no fields; it is created once and reused.
            return dialogUtility ?: ZipAlertDialogs().also {
                dialogUtility = it
            }
        }
    }

    fun setContentView(view: View?, isCancelable: Boolean, widthPercent: Float = 0.85f): ZipAlertDialogs? {
        // Returns null when no activity is stored, for example after its destruction cleared it.
        if(context == null) {
            return null
        }
        // Each call replaces the previous dialog reference.
        dialog = Dialog(context!!)
        // Setting the owner lets the destroy callback find and clear this dialog.
        dialog?.setOwnerActivity(context!!)
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // The view must be non-null, since the !! throws otherwise.
        dialog?.setContentView(view!!)
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog?.setCancelable(isCancelable)
        // For example, on a 1080 px wide display with the default 0.85, the width becomes 918 px.
        val metrics = DisplayMetrics()
        context?.windowManager?.defaultDisplay?.getMetrics(metrics)
        val mDisplayWidth = metrics.widthPixels
        // Dialog width is a fraction of the screen width
        dialog?.window?.setLayout((mDisplayWidth * widthPercent).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
        dialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)
        return this
    }

    fun showDialog(): Dialog? {
        // Calls show only when the dialog is not already showing; the result may be null.
        if (dialog != null && !dialog!!.isShowing) dialog!!.show()
        return dialog
    }

    fun dismissDialog() {
        // Nothing is dismissed when no activity is stored, because the null-safe check then yields
        // null, not false.
        if (dialog != null && context?.isFinishing == false && dialog!!.isShowing) dialog!!.dismiss()
    }
}

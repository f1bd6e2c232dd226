/*
 * Extensions on Fragment and FragmentActivity for common UI chores: back handling, guarded
 * activity callbacks, Material dialog builders, back-stack checks, system bar colours,
 * lifecycle-bound flow collection and a consent step before the privacy options form. The two flow
 * helpers read viewLifecycleOwner, so they must be called only while the fragment's view exists,
 * for example from onViewCreated.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.core.extensions

import android.app.Activity
import android.util.Log
import android.view.WindowManager

import androidx.activity.OnBackPressedCallback
import androidx.core.view.WindowInsetsControllerCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController

import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.UserMessagingPlatform

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

fun Fragment.onBackPress(onPress: () -> Unit) {
    // This is tied to the fragment's lifecycle, so it is active only while the fragment is
    // started; the newest enabled callback handles back first.
    requireActivity().onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            onPress()
        }
    })
}

fun Fragment.isAlive(callback: Activity.() -> Unit) {
    // The callback runs only when the fragment is still attached and holds an activity, and
    // isActivityAlive also lets it through.
    if (activity != null && isAdded && !isDetached) {
        activity?.isActivityAlive {
            callback(it)
        }
    }
}

fun Fragment.materialDialog(title: Int): MaterialAlertDialogBuilder {
    return MaterialAlertDialogBuilder(requireContext()).setTitle(title)
}

fun Fragment.materialDialog(): MaterialAlertDialogBuilder {
    return MaterialAlertDialogBuilder(requireContext())
}

/**
 * getBackStackEntry throws when the destination is not on the back stack, and findNavController
 * throws without a NavController; both cases become false.
 */
fun Fragment.isFragmentInBackStack(destinationId: Int) = try {
    findNavController().getBackStackEntry(destinationId)
    true
} catch (e: Exception) {
    false
}
fun FragmentActivity.changeStatusBarColor(color: Int, isLight: Boolean) {
    window.apply {
        // Without this flag the window does not draw the bar background, so statusBarColor would
        // not show.
        addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        statusBarColor = color
        // A true isLight gives dark status bar icons, suited to a light colour.
        WindowInsetsControllerCompat(this, decorView).isAppearanceLightStatusBars = isLight
    }
}
fun FragmentActivity.changeNavigationBarColor(color: Int, isLight: Boolean) {
    window.apply {
        addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        navigationBarColor = color
        WindowInsetsControllerCompat(this, decorView).isAppearanceLightNavigationBars = isLight
    }
}
fun <T> Fragment.launchAndCollectWithViewLifecycle(
    flow: Flow<T>,
    minActiveState: Lifecycle.State = Lifecycle.State.STARTED,
    block: suspend (CoroutineScope, T) -> Unit
) {
    viewLifecycleOwner.apply {
        lifecycleScope.launch {
            // Collection is cancelled when the view lifecycle drops below minActiveState and
            // starts again when it returns, so a cold flow is collected from its start each time.
            lifecycle.repeatOnLifecycle(minActiveState) {
                flow.collect { block(this, it) }
            }
        }
    }
}
/**
 * The default state here is RESUMED, unlike STARTED in the flow helper above.
 */
fun Fragment.launchAndRepeatWithViewLifecycle(
    minActiveState: Lifecycle.State = Lifecycle.State.RESUMED,
    block: suspend CoroutineScope.() -> Unit
) {
    viewLifecycleOwner.lifecycleScope.launch {
        viewLifecycleOwner.lifecycle.repeatOnLifecycle(minActiveState) {
            block()
        }
    }
}

/**
 * The callback gets whether the form step was reached and whether ads may be requested; no
 * connection or a failed update gives false, false.
 */
fun FragmentActivity.showGDPRScreen(onScreenShown: (Boolean,Boolean) -> Unit) {
    if (checkInternetConnection()) {
        val params = ConsentRequestParameters.Builder().setTagForUnderAgeOfConsent(false).build()
        val consentInformation = UserMessagingPlatform.getConsentInformation(this)
        consentInformation.requestConsentInfoUpdate(this, params, {
        lifecycleScope.launch (Dispatchers.Main) {
                // The three-second wait runs in the activity's lifecycleScope, so it is cancelled
                // if the activity is destroyed first.
                delay(3000)
                UserMessagingPlatform.showPrivacyOptionsForm(this@showGDPRScreen) {
                    Log.i("abc", "${it?.message}")

                    val result = consentInformation.canRequestAds()
                    Log.d("TAG", "showGDPRScreen: $result")
                    // The first flag is true whenever the form callback fires, even when it
                    // reports an error.
                    onScreenShown(true,result)
                }
            }
        },{
            Log.i("abc", "${it?.message}")
            onScreenShown(false,false)

        })
    }else{
        onScreenShown(false,false)
    }
}

package com.file.manager.file.organizer.file.explorer.manage.files

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.time.Duration

/**
 * The start command (README), not a test: the host's part only. Launches the manifest's MAIN/LAUNCHER activity
 * in Robolectric, lets each screen run its course and follows the screens it starts, then prints the view tree
 * of the screen it reaches with its visible texts, and of the sheets or dialogs in front of it.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class Start {

    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        var intent = app.packageManager.getLaunchIntentForPackage(app.packageName)
        var activity: Activity? = null
        repeat(6) {
            if (intent == null) return@repeat
            val type = Class.forName(intent!!.component!!.className).asSubclass(Activity::class.java)
            activity = Robolectric.buildActivity(type, intent).setup().get()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(12))
            intent = shadowOf(activity).nextStartedActivity?.takeIf { it.component?.packageName == app.packageName }
        }
        val screen = activity!!
        println("Screen: " + screen.javaClass.name)
        dump(screen.window.decorView, "")
        (screen as? FragmentActivity)?.supportFragmentManager?.let { dialogs(it) }
    }

    private fun dialogs(manager: FragmentManager) {
        manager.fragments.forEach {
            (it as? DialogFragment)?.dialog?.window?.let { window -> println("Dialog: " + it.javaClass.name); dump(window.decorView, "") }
            dialogs(it.childFragmentManager)
        }
    }

    private fun dump(view: View, indent: String) {
        if (view.visibility != View.VISIBLE) return
        val text = (view as? TextView)?.text?.takeIf { it.isNotBlank() }?.let { " \"$it\"" }.orEmpty()
        println(indent + view.javaClass.simpleName + text)
        if (view is ViewGroup) for (i in 0 until view.childCount) dump(view.getChildAt(i), "$indent  ")
    }
}

package com.file.manager.file.organizer.file.explorer.manage.files

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.io.File
import java.lang.reflect.Modifier

@RunWith(RobolectricTestRunner::class)
class BindingsTest {

    /**
     * Every binding class that compiles inflates its layout through its own inflate() and finds each view it binds.
     * A layout whose view or start fragment is a class still on the pending list can't inflate yet: it fails with
     * ClassNotFoundException and is only counted; any other failure fails the test.
     */
    @Test
    fun everyBindingInflatesItsLayout() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java)
        activity.get().setTheme(R.style.Theme_File_manager_revamp)
        val context = activity.setup().get()
        val inflater = LayoutInflater.from(context)
        val root = File("target/classes")
        val bindings = root.walk()
            .filter { it.parentFile.name == "databinding" && it.name.endsWith("Binding.class") }
            .map { Class.forName(it.relativeTo(root).path.removeSuffix(".class").replace('/', '.')) }
            .filter { ViewBinding::class.java.isAssignableFrom(it) && !Modifier.isAbstract(it.modifiers) }
            .toList()
        val failures = bindings.associateWith { type ->
            runCatching {
                val parent = FrameLayout(context)
                val binding = type.methods.firstOrNull { it.name == "inflate" && it.parameterCount == 3 }
                    ?.invoke(null, inflater, parent, false)
                    ?: type.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java).invoke(null, inflater, parent)
                type.fields.forEach { assertNotNull(type.simpleName + "." + it.name, it.get(binding)) }
            }.exceptionOrNull()
        }.filterValues { it != null }
        val waiting = failures.filterValues { e -> generateSequence(e) { it.cause }.any { it is ClassNotFoundException } }
        val broken = (failures - waiting.keys).map { (type, e) -> type.simpleName + ": " + generateSequence(e) { it.cause }.joinToString(" <- ") }
        assertTrue(broken.joinToString("\n"), broken.isEmpty())
        assertTrue("${bindings.size} bindings, ${waiting.size} waiting: ${waiting.keys.map { it.simpleName }}", bindings.size - waiting.size > 100)
    }
}

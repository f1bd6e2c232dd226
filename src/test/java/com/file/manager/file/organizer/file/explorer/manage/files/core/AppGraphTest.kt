/*
 * Checks the Koin graph started by the Robolectric application. Every registered bean definition
 * is resolved by its primary type and qualifier, and the set is compared with the declared
 * modules. KoinComponent gives getKoin and get against that global graph.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.core

import androidx.lifecycle.ViewModel
import com.file.manager.file.organizer.file.explorer.manage.files.AppClass
import com.file.manager.file.organizer.file.explorer.manage.files.di.appModules
import com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.main.MainViewModel
import com.melvalio.example.ftp_client.di.ftpAppModules
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The graph AppClass starts holds appModules + ftpAppModules (and androidContext's), and every definition resolves (the app's 24 view models and the FTP client's 3 among them). */
@RunWith(RobolectricTestRunner::class)
class AppGraphTest : KoinComponent {
    @OptIn(KoinInternalApi::class)
    @Test
    fun everyDefinitionResolves() {
        // distinct() is needed because several registry entries, such as secondary types, can map
        // to one definition.
        val definitions = getKoin().instanceRegistry.instances.values.map { it.beanDefinition }.distinct()
        val resolved = definitions.map { getKoin().get<Any>(it.primaryType, it.qualifier) }

        // containsAll, not equality, because the graph also holds definitions added outside these
        // modules, such as androidContext's.
        assertTrue(definitions.containsAll((appModules + ftpAppModules).flatMap { m -> m.mappings.values.map { it.beanDefinition } }))
        // Lists every definition whose resolved instance is not of its primary type, and expects
        // none.
        assertEquals(emptyList<Any>(), definitions.zip(resolved).filter { (d, r) -> !d.primaryType.isInstance(r) })
        assertEquals(24 + 3, resolved.count { it is ViewModel })
        assertSame(RuntimeEnvironment.getApplication(), get<AppClass>())
        // Each get of MainViewModel builds a new instance, so two lookups are never the same
        // object.
        assertNotSame(get<MainViewModel>(), get<MainViewModel>())
    }
}

package com.file.manager.file.organizer.file.explorer.manage.files

import javax.inject.Named
import org.koin.core.context.stopKoin
import org.robolectric.android.internal.AndroidTestEnvironment
import org.robolectric.internal.AndroidSandbox
import org.robolectric.internal.ShadowProvider
import org.robolectric.pluginapi.Sdk
import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin

/**
 * The host as a device runs the app: the manifest's content providers (Firebase's init provider
 * among them) are created before AppClass.onCreate, and the app's Koin graph ends with each test's
 * application. Picked up by Robolectric through META-INF/services.
 */
class AppTestEnvironment(
    @Named("runtimeSdk") runtimeSdk: Sdk,
    @Named("compileSdk") compileSdk: Sdk,
    shadowProviders: Array<ShadowProvider>,
    plugins: Array<TestEnvironmentLifecyclePlugin>,
) : AndroidTestEnvironment(runtimeSdk, compileSdk, shadowProviders, plugins) {
    init {
        setInstallContentProviders(true)
    }

    override fun tearDownApplication() {
        try {
            super.tearDownApplication()
        } finally {
            stopKoin()
        }
    }
}

class AppTestEnvironmentSpec : AndroidSandbox.TestEnvironmentSpec(AppTestEnvironment::class.java)

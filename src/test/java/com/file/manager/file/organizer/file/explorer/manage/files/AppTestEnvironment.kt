package com.file.manager.file.organizer.file.explorer.manage.files

import javax.inject.Named
import org.koin.core.context.stopKoin
import org.robolectric.android.internal.AndroidTestEnvironment
import org.robolectric.internal.AndroidSandbox
import org.robolectric.internal.ShadowProvider
import org.robolectric.manifest.AndroidManifest
import org.robolectric.pluginapi.config.ConfigurationStrategy.Configuration
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.pluginapi.Sdk
import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin

/**
 * The host as a device runs the app: the manifest's content providers (Firebase's init provider
 * among them) are created before AppClass.onCreate, and the app's Koin graph ends with each test's
 * application. The user has a shared-storage volume, as on a phone. The app's crash handler ends with its application
 * too: background loads still running when the host closes its providers' stores fail without ending the test JVM.
 * Picked up by Robolectric through META-INF/services.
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

    private var hostCrashHandler: Thread.UncaughtExceptionHandler? = null

    override fun setUpApplicationState(tmpDirName: String, config: Configuration, appManifest: AndroidManifest) {
        hostCrashHandler = Thread.getDefaultUncaughtExceptionHandler()
        // The host's first copy of its fonts opens a zip file system, which loads every installed provider
        // (the SFTP test server's among them): load them once outside the sandbox's class loader.
        val thread = Thread.currentThread()
        val loader = thread.contextClassLoader
        thread.contextClassLoader = ClassLoader.getSystemClassLoader()
        try {
            java.nio.file.spi.FileSystemProvider.installedProviders()
        } finally {
            thread.contextClassLoader = loader
        }
        super.setUpApplicationState(tmpDirName, config, appManifest)
        ShadowEnvironment.addExternalDir("primary")
    }

    override fun tearDownApplication() {
        Thread.setDefaultUncaughtExceptionHandler(hostCrashHandler)
        try {
            super.tearDownApplication()
        } finally {
            stopKoin()
        }
    }
}

class AppTestEnvironmentSpec : AndroidSandbox.TestEnvironmentSpec(AppTestEnvironment::class.java)

/*
 * Lazy provider that resolves a GoogleDriveViewModel from Koin into the owning activity's
 * ViewModelStore each time it is invoked.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.google_drive

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.jvm.internal.Lambda
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class GoogleDriveViewModelProvider(
    private val viewModelOwner: ComponentActivity,
    private val qualifier: Qualifier?,
    private val extrasProducer: (() -> CreationExtras)?,
    private val parameters: ParametersDefinition?
) : Lambda<GoogleDriveViewModel>(0), Function0<GoogleDriveViewModel> {
    override fun invoke(): GoogleDriveViewModel {
        // Extras come from extrasProducer when it is present, and from the activity's defaults
        // when it is null. The Koin scope is taken from the activity, while the qualifier and
        // parameter definition are forwarded exactly as received.
        return resolveViewModel(
            GoogleDriveViewModel::class,
            viewModelOwner.viewModelStore,
            null,
            extrasProducer?.invoke() ?: viewModelOwner.defaultViewModelCreationExtras,
            qualifier,
            viewModelOwner.getKoinScope(),
            parameters
        )
    }
}

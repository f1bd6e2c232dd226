/*
 * Function object that resolves the GoogleDriveViewModel for an activity through Koin. It is
 * scoped to that activity's ViewModelStore, so the view model is created once and reused while the
 * store lives. It follows the same pattern as the Dropbox and manager-state resolvers and differs
 * only in the class it requests.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.drop_box

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras
import com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.google_drive.GoogleDriveViewModel
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class GoogleDriveViewModelLazy(
    private val activity: ComponentActivity, private val qualifier: Qualifier? = null,
    private val extrasProducer: (() -> CreationExtras)? = null,
    private val parameters: ParametersDefinition? = null
) : Function0<GoogleDriveViewModel> {
    override fun invoke(): GoogleDriveViewModel {
        return resolveViewModel(
            GoogleDriveViewModel::class as kotlin.reflect.KClass<GoogleDriveViewModel>,
            activity.viewModelStore,
            null,
            extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras,
            qualifier,
            activity.getKoinScope(),
            parameters
        )
    }
}

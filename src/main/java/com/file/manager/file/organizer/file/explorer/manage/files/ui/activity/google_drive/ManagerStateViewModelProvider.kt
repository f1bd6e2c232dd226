/*
 * Lazy factory for ManagerStateViewModel that resolves it through Koin against the supplied
 * activity's ViewModelStore. This shares the store-backed instance rather than holding one itself.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.google_drive

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras
import com.file.manager.file.organizer.file.explorer.manage.files.ui.view_model.ManagerStateViewModel
import kotlin.jvm.internal.Lambda
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class ManagerStateViewModelProvider(
    private val viewModelOwner: ComponentActivity,
    private val qualifier: Qualifier?,
    private val extrasProducer: (() -> CreationExtras)?,
    private val parameters: ParametersDefinition?
) : Lambda<ManagerStateViewModel>(0), Function0<ManagerStateViewModel> {
    override fun invoke(): ManagerStateViewModel {
        // A caller-supplied extrasProducer overrides the activity's
        // defaultViewModelCreationExtras, which are used only when the producer is null. The
        // activity's Koin scope, the optional qualifier and the parameters all go straight to
        // resolveViewModel.
        return resolveViewModel(
            ManagerStateViewModel::class,
            viewModelOwner.viewModelStore,
            null,
            extrasProducer?.invoke() ?: viewModelOwner.defaultViewModelCreationExtras,
            qualifier,
            viewModelOwner.getKoinScope(),
            parameters
        )
    }
}

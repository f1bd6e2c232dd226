/*
 * Gives an activity a lazy delegate for ManagerStateViewModel. Koin resolves it into the
 * activity's ViewModelStore when the delegate is first read, so later reads return that same
 * stored instance.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.archives

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras
import com.file.manager.file.organizer.file.explorer.manage.files.ui.view_model.ManagerStateViewModel
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

// Lazily resolves the ManagerStateViewModel from the activity's Koin scope.
internal fun ComponentActivity.managerStateViewModels(

    qualifier: Qualifier? = null,
    extrasProducer: (() -> CreationExtras?)? = null,
    parameters: (() -> ParametersHolder)? = null,
): Lazy<ManagerStateViewModel> = lazy {
    // A null or absent extrasProducer falls back to defaultViewModelCreationExtras, and the
    // optional qualifier and parameters are handed to Koin unchanged.
    resolveViewModel(
        ManagerStateViewModel::class,
        this.viewModelStore,
        extras = extrasProducer?.invoke() ?: this.defaultViewModelCreationExtras,
        qualifier = qualifier,
        scope = this.getKoinScope(),
        parameters = parameters
    )
}

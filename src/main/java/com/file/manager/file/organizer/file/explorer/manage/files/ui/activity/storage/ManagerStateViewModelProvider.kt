/*
 * Supplies the ManagerStateViewModel by asking Koin to resolve it against the activity's
 * ViewModelStore and Koin scope, so the instance is held by that store.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.storage

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras
import com.file.manager.file.organizer.file.explorer.manage.files.ui.view_model.ManagerStateViewModel
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class ManagerStateViewModelProvider(
    private val activity: ComponentActivity,
    private val qualifier: Qualifier?,
    private val extrasProducer: (() -> CreationExtras)?,
    private val parameters: (() -> ParametersHolder)?,
) : Function0<ManagerStateViewModel> {
    override fun invoke(): ManagerStateViewModel =
        resolveViewModel(
            ManagerStateViewModel::class,
            viewModelStore = activity.viewModelStore,
            extras = extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras,
            key = null,
            qualifier = qualifier,
            scope = this.activity.getKoinScope(),
            parameters = parameters,
            )
}

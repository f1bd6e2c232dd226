/*
 * Creates the StorageViewModel through Koin's resolveViewModel, tied to the activity's
 * ViewModelStore and Koin scope. StorageViewModel needs no import because it sits in this package.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.storage

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class StorageViewModelProvider(
    private val activity: ComponentActivity,
    private val qualifier: Qualifier?,
    private val extrasProducer: (() -> CreationExtras)?,
    private val parameters: (() -> ParametersHolder)?,
) : Function0<StorageViewModel> {
    override fun invoke(): StorageViewModel =
        resolveViewModel(
            StorageViewModel::class,
            viewModelStore = activity.viewModelStore,
            extras = extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras,
            key = null,
            qualifier = qualifier,
            scope = this.activity.getKoinScope(),
            parameters = parameters,
            )
}

/*
 * Acts as a lazy provider that resolves the ManagerStateViewModel through Koin, scoped to the
 * given activity's ViewModelStore.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.search

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewmodel.CreationExtras
import com.file.manager.file.organizer.file.explorer.manage.files.ui.view_model.ManagerStateViewModel
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class SearchManagerStateViewModelProvider(
    private val activity: ComponentActivity,
    private val qualifier: Qualifier?,
    private val extrasProducer: (() -> CreationExtras)?,
    private val parameters: (() -> ParametersHolder)?
) :
    () -> ViewModel {
    override fun invoke(): ViewModel {
        // No key is passed. Creation extras come from extrasProducer when one is given, and
        // otherwise from the activity's defaults. The activity's Koin scope supplies the
        // dependencies, with the optional qualifier and parameters.
        return resolveViewModel(
            ManagerStateViewModel::class,
            activity.viewModelStore,
            null,
            extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras,
            qualifier,
            activity.getKoinScope(),
            parameters
        )
    }

}

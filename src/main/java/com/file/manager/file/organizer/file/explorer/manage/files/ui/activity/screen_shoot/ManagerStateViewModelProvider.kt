/*
 * Lazily resolves ManagerStateViewModel through Koin for the given activity. Each call picks
 * creation extras, fetches the activity's Koin scope, and passes both, with the optional qualifier
 * and parameters, to resolveViewModel against the activity's ViewModelStore.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.screen_shoot

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewmodel.CreationExtras
import com.file.manager.file.organizer.file.explorer.manage.files.ui.view_model.ManagerStateViewModel
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class ManagerStateViewModelProvider(
    private val activity: ComponentActivity,
    private val qualifier: Qualifier? = null,
    private val extrasProducer: (() -> CreationExtras?)? = null,
    private val parameters: (() -> ParametersHolder)? = null,
) : () -> ViewModel {
    override fun invoke(): ViewModel {
        // Uses the activity's default extras when no producer is given or the producer returns
        // null.
        val extras = extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
        val scope = activity.getKoinScope()

        // The key argument is null, so Koin picks the store key.
        return resolveViewModel(
            ManagerStateViewModel::class,
            activity.viewModelStore,
            null,
            extras,
            qualifier,
            scope,
            parameters
        )
    }
}

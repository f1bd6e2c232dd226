/*
 * Implements () -> ManagerStateViewModel, so invoking an instance as a function yields the view
 * model. Each invoke collects the store, the creation extras and the fragment's Koin scope, then
 * passes creation or lookup to Koin's resolveViewModel.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.ui.fragment.audio.tracks

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

import com.file.manager.file.organizer.file.explorer.manage.files.ui.view_model.ManagerStateViewModel

import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

// Resolves the ManagerStateViewModel through Koin in the fragment's scope.
class ManagerStateViewModelProvider(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val ownerProducer: () -> ViewModelStoreOwner,
    private val extrasProducer: (() -> CreationExtras)?,
    private val parameters: ParametersDefinition?,
) : () -> ManagerStateViewModel {

    override fun invoke(): ManagerStateViewModel {
        // The store of whatever owner the producer returns holds the ViewModel, so repeated calls
        // against one store get one shared instance.
        val owner = ownerProducer()
        val store = owner.viewModelStore
        val extras = extrasProducer?.invoke() ?: fragment.defaultViewModelCreationExtras
        val scope = fragment.getKoinScope()

        // The null argument is the key, and the qualifier and parameters go to Koin unchanged.
        return resolveViewModel(
            ManagerStateViewModel::class,
            store,
            null,
            extras,
            qualifier,
            scope,
            parameters
        )
    }
}

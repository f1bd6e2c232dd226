/*
 * Gives a factory for ManagerStateViewModel, which the click handlers write their play and preview
 * lists into. The instance lives in whatever ViewModelStoreOwner ownerProducer yields, so an owner
 * shared with other screens means they share one instance.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.ui.fragment.download

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

import com.file.manager.file.organizer.file.explorer.manage.files.ui.view_model.ManagerStateViewModel

import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

// Resolves the ManagerStateViewModel through Koin for the given fragment
class ManagerStateViewModelProducer(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val ownerProducer: () -> ViewModelStoreOwner,
    private val extrasProducer: (() -> CreationExtras)?,
    private val parameters: (() -> ParametersHolder)?
) : () -> ViewModel {

    /**
     * ownerProducer and extrasProducer are invoked on every call, not cached. Missing extras fall
     * back to fragment.defaultViewModelCreationExtras, and Koin resolves within the fragment's own
     * scope.
     */
    override fun invoke(): ViewModel = resolveViewModel(
        ManagerStateViewModel::class,
        viewModelStore = ownerProducer().viewModelStore,
        key = null,
        extras = extrasProducer?.invoke() ?: fragment.defaultViewModelCreationExtras,
        qualifier = qualifier,
        scope = fragment.getKoinScope(),
        parameters = parameters
    )

}

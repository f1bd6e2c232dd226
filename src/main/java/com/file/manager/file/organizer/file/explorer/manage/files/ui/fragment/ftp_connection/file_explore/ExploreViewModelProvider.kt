/*
 * Returns ExploreViewModel from the view-model store of whatever owner the producer gives.
 * Supplied extras win over the fragment's default extras, and only a missing extras producer falls
 * back to those defaults. The qualifier and parameters are passed through unchanged. The Koin
 * scope comes from the fragment itself, even when the owner is some other component.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.ui.fragment.ftp_connection.file_explore

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

internal class ExploreViewModelProvider(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val ownerProducer: () -> ViewModelStoreOwner,
    private val extrasProducer: (() -> CreationExtras)?,
    private val parameters: (() -> ParametersHolder)?,
) : Function0<ViewModel> {
    override fun invoke(): ViewModel {
        val owner = ownerProducer()
        val vmStore = owner.viewModelStore
        // Even when a producer is given, it runs again on every invoke rather than once.
        val extras = extrasProducer?.invoke() ?: fragment.defaultViewModelCreationExtras
        val scope = fragment.getKoinScope()
        val viewModel = resolveViewModel(
            ExploreViewModel::class,
            vmStore,
            null,
            extras,
            qualifier,
            scope,
            parameters
        )
        return viewModel
    }
}

/*
 * Resolves GoogleDriveViewModel through Koin on each invoke. The owner producer supplies the
 * view-model store. The extras producer's result is used, or the fragment's default creation
 * extras when there is no producer. The fragment's Koin scope, the optional qualifier and the
 * parameters then go to resolveViewModel, and its result is returned.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.ui.fragment.ftp_connection.file_explore

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

import com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.google_drive.GoogleDriveViewModel

import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

internal class GoogleDriveViewModelProvider(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val ownerProducer: () -> ViewModelStoreOwner,
    private val extrasProducer: (() -> CreationExtras)?,
    private val parameters: (() -> ParametersHolder)?,
) : Function0<ViewModel> {
    override fun invoke(): ViewModel {
        // The producer is called lazily here, not at construction, so the owner must be ready by
        // the first invoke.
        val owner = ownerProducer()
        val vmStore = owner.viewModelStore
        val extras = extrasProducer?.invoke() ?: fragment.defaultViewModelCreationExtras
        val scope = fragment.getKoinScope()
        val viewModel = resolveViewModel(
            GoogleDriveViewModel::class,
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

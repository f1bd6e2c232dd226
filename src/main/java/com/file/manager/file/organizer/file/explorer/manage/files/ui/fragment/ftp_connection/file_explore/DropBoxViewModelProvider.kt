/*
 * Resolves the DropBoxViewModel through Koin. It first calls the owner producer to get the
 * view-model store. For creation extras it uses the extras producer if one was given, and
 * otherwise the fragment's default extras. The Koin scope is read from the fragment. Nothing is
 * cached here, so each invoke repeats these steps.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.ui.fragment.ftp_connection.file_explore

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

import com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.drop_box.DropBoxViewModel

import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

internal class DropBoxViewModelProvider(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val ownerProducer: () -> ViewModelStoreOwner,
    private val extrasProducer: (() -> CreationExtras)?,
    private val parameters: (() -> ParametersHolder)?,
) : Function0<ViewModel> {
    override fun invoke(): ViewModel {
        // The owner producer runs before anything else, so its store, not the fragment's, holds
        // the view model.
        val owner = ownerProducer()
        val vmStore = owner.viewModelStore
        val extras = extrasProducer?.invoke() ?: fragment.defaultViewModelCreationExtras
        val scope = fragment.getKoinScope()
        val viewModel = resolveViewModel(
            DropBoxViewModel::class,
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

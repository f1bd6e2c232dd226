/*
 * Builds the manager-state view model on demand by having Koin resolve ManagerStateViewModel in
 * the view model store of the owner that ownerProducer returns. It draws on the fragment for
 * default creation extras and for the Koin scope, and it forwards qualifier and parameters
 * unchanged. The structure matches the favorites producer, so the two can be changed side by side.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.ui.fragment.favorite

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import com.file.manager.file.organizer.file.explorer.manage.files.ui.view_model.ManagerStateViewModel
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

/**
 * Resolves ManagerStateViewModel through Koin
 */
class ManagerStateViewModelProducer(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val ownerProducer: () -> ViewModelStoreOwner,
    private val extrasProducer: (() -> CreationExtras)?,
    private val parameters: (() -> ParametersHolder)?,
) : () -> ViewModel {
    override fun invoke(): ViewModel {
        val viewModelStore = ownerProducer().viewModelStore
        // When extrasProducer is null, the fragment's default creation extras are used instead.
        val defaultExtras = extrasProducer?.invoke() ?: fragment.defaultViewModelCreationExtras
        val koinScope = fragment.getKoinScope()
        return resolveViewModel(
            ManagerStateViewModel::class,
            viewModelStore,
            null,
            defaultExtras,
            qualifier,
            koinScope,
            parameters,
        )
    }
}

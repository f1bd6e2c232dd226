/*
 * Produces the shared ManagerStateViewModel through Koin when invoked, using the fragment's Koin
 * scope. The owner, extras and parameters are read from the stored producers at each call.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.ui.fragment.application.apk

import androidx.fragment.app.Fragment
import com.file.manager.file.organizer.file.explorer.manage.files.ui.view_model.ManagerStateViewModel
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class ApkManagerStateViewModelProvider(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val ownerProducer: () -> androidx.lifecycle.ViewModelStoreOwner,
    private val extrasProducer: (() -> androidx.lifecycle.viewmodel.CreationExtras)?,
    private val parameters: (() -> ParametersHolder)?
) : () -> androidx.lifecycle.ViewModel {
    override fun invoke(): androidx.lifecycle.ViewModel {
        val owner = ownerProducer().viewModelStore
        // The fragment's default creation extras are the fallback when no extras producer was
        // supplied.
        val extras = extrasProducer?.invoke() ?: fragment.defaultViewModelCreationExtras
        // resolveViewModel returns the instance already held in the owner's store, or creates and
        // stores it, so callers using the same owner share one ManagerStateViewModel.
        return resolveViewModel(
            vmClass = ManagerStateViewModel::class,
            viewModelStore = owner,
            extras = extras,
            qualifier = qualifier,
            scope = fragment.getKoinScope(),
            parameters = parameters
        )
    }
}

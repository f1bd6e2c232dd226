/*
 * Looks up ManagerStateViewModel with Koin's resolveViewModel. The owner producer is called to get
 * the store the instance lives in. Creation extras come from the extras producer when it is
 * non-null, and otherwise from the fragment's defaults. The qualifier and parameters producer pass
 * through as given, and the scope is the fragment's own.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.ui.fragment.ftp_connection.file_explore

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

import com.file.manager.file.organizer.file.explorer.manage.files.ui.view_model.ManagerStateViewModel

import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

internal class ManagerStateViewModelProvider(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val ownerProducer: () -> ViewModelStoreOwner,
    private val extrasProducer: (() -> CreationExtras)?,
    private val parameters: (() -> ParametersHolder)?,
) : Function0<ViewModel> {
    override fun invoke(): ViewModel {
        val owner = ownerProducer()
        val vmStore = owner.viewModelStore
        // A non-null producer's extras are used as is; the fragment defaults apply only when the
        // producer itself is null.
        val extras = extrasProducer?.invoke() ?: fragment.defaultViewModelCreationExtras
        val scope = fragment.getKoinScope()
        val viewModel = resolveViewModel(
            ManagerStateViewModel::class,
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

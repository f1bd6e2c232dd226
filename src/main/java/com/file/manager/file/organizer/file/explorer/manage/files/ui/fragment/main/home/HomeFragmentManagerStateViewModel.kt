/*
 * Resolves ManagerStateViewModel through Koin's ViewModel support on each call. It stores the
 * instance in the ViewModelStore of whichever owner ownerProducer returns, so that owner decides
 * the model's lifetime and which screens share it.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.ui.fragment.main.home

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

import com.file.manager.file.organizer.file.explorer.manage.files.ui.view_model.ManagerStateViewModel

import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class HomeFragmentManagerStateViewModel(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val ownerProducer: () -> ViewModelStoreOwner,
    private val extrasProducer: (() -> CreationExtras)?,
    private val parameters: (() -> ParametersHolder)?,
) : () -> ManagerStateViewModel {
    override fun invoke(): ManagerStateViewModel {
        return resolveViewModel(
            ManagerStateViewModel::class,
            ownerProducer().viewModelStore,
            null,
            extrasProducer?.invoke() ?: fragment.defaultViewModelCreationExtras,
            qualifier,
            fragment.getKoinScope(),
            parameters
        )
    }
}

/*
 * Resolves a ViewModel of type T through Koin and keeps it in the ViewModelStore of the owner the
 * caller supplies. It uses the fragment's Koin scope and passes the optional qualifier, creation
 * extras and parameters through to resolveViewModel.
 */
package com.melvalio.example.ftp_client.ui.fragment.file_explore

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

inline internal fun <reified T : ViewModel> Fragment.resolveFileExploreViewModel(qualifier: Qualifier? = null,noinline owner: (() -> ViewModelStoreOwner), noinline extrasProducer: (() -> CreationExtras)? = null, noinline parameters: (() -> ParametersHolder)? = null): T{
    // The owner lambda runs once per call, and calls that reach the same owner's store get back
    // the same ViewModel instance.
    val _owner=owner()
    val viewModelStore: ViewModelStore = _owner.viewModelStore
    // Falls back to the fragment's own default extras
    val extras = extrasProducer?.invoke()?:defaultViewModelCreationExtras
    val scope: Scope = getKoinScope()

    return resolveViewModel(
        T::class, viewModelStore, extras = extras, qualifier = qualifier, scope = scope, parameters = parameters
    )
}

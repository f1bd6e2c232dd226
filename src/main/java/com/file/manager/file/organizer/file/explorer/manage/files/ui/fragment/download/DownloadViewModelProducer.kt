/*
 * Supplies a factory, called on demand, that looks up DownloadViewModel from Koin and stores it in
 * whatever ViewModelStoreOwner ownerProducer returns, so repeated calls against the same store
 * give back the same instance.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.ui.fragment.download

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

import com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.download.DownloadViewModel

import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

// Resolves the DownloadViewModel through Koin for the given fragment
class DownloadViewModelProducer(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val ownerProducer: () -> ViewModelStoreOwner,
    private val extrasProducer: (() -> CreationExtras)?,
    private val parameters: (() -> ParametersHolder)?
) : () -> ViewModel {

    /**
     * Each call runs ownerProducer and extrasProducer again rather than caching them. With no
     * extras producer, the fragment's default creation extras are used, and Koin resolves within
     * the fragment's own scope. A null key leaves the store key to resolveViewModel's default.
     */
    override fun invoke(): ViewModel = resolveViewModel(
        DownloadViewModel::class,
        viewModelStore = ownerProducer().viewModelStore,
        key = null,
        extras = extrasProducer?.invoke() ?: fragment.defaultViewModelCreationExtras,
        qualifier = qualifier,
        scope = fragment.getKoinScope(),
        parameters = parameters
    )

}

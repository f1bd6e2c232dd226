package com.file.manager.file.organizer.file.explorer.manage.files.ui.fragment.category.all

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.category.CategoryViewModel
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

/**
 * Resolves the [Fragment]'s [CategoryViewModel] ([ViewModel][androidx.lifecycle.ViewModel]) with Koin,
 * using the Koin scope of this [Fragment].
 *
 * @param qualifier optional name used to find a definition [Qualifier] (if several ViewModel provide with same type T)
 * @param ownerProducer supplies the owner [ViewModelStoreOwner] the ViewModel will be tied to
 * @param extrasProducer supplies the creation extras; when absent, the Fragment's default creation extras are used
 * @param parameters a lambda to give access to parameters from your ViewModelFactory to your ViewModel instance creation constructor.
 */
class CategoryViewModelProducer (
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val ownerProducer: () -> ViewModelStoreOwner,
    private val extrasProducer: (() -> CreationExtras)?,
    private val parameters: (() -> ParametersHolder)?
) : () -> CategoryViewModel {
    /**
     * Each call reads the owner's store, the extras and the Koin scope again; the store keeps one
     * instance per key, so repeat calls return the ViewModel it already holds.
     */
    override fun invoke(): CategoryViewModel {
        val owner = ownerProducer().viewModelStore
        // Caller-supplied extras take priority; otherwise the fragment's default creation extras
        // are used.
        val extras = extrasProducer?.invoke() ?: fragment.defaultViewModelCreationExtras
        // Definitions are looked up in this fragment's Koin scope.
        val koinScope = fragment.getKoinScope()
        return resolveViewModel(
            CategoryViewModel::class,
            owner,
            extras = extras,
            qualifier = qualifier,
            scope = koinScope,
            parameters = parameters
        )
    }
}

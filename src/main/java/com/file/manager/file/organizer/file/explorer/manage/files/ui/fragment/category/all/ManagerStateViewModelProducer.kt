package com.file.manager.file.organizer.file.explorer.manage.files.ui.fragment.category.all

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import com.file.manager.file.organizer.file.explorer.manage.files.ui.view_model.ManagerStateViewModel
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

/**
 * Resolves the [Fragment]'s [ManagerStateViewModel] ([ViewModel][androidx.lifecycle.ViewModel]) with Koin,
 * using the Koin scope of this [Fragment].
 *
 * @param qualifier optional name used to find a definition [Qualifier] (if several ViewModel provide with same type T)
 * @param ownerProducer supplies the owner [ViewModelStoreOwner] the ViewModel will be tied to
 * @param extrasProducer supplies the creation extras; when absent, the Fragment's default creation extras are used
 * @param parameters a lambda to give access to parameters from your ViewModelFactory to your ViewModel instance creation constructor.
 */
class ManagerStateViewModelProducer (
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val ownerProducer: () -> ViewModelStoreOwner,
    private val extrasProducer: (() -> CreationExtras)?,
    private val parameters: (() -> ParametersHolder)?
) : () -> ManagerStateViewModel {
    /**
     * The owner, extras and scope are read again on each call; the owner's store returns the
     * instance it already holds for the same key.
     */
    override fun invoke(): ManagerStateViewModel {
        val owner = ownerProducer().viewModelStore
        // Extras from the caller win; without them the fragment's defaults apply.
        val extras = extrasProducer?.invoke() ?: fragment.defaultViewModelCreationExtras
        // The ViewModel definition is resolved from this fragment's Koin scope.
        val koinScope = fragment.getKoinScope()
        return resolveViewModel(
            ManagerStateViewModel::class,
            owner,
            extras = extras,
            qualifier = qualifier,
            scope = koinScope,
            parameters = parameters
        )
    }
}

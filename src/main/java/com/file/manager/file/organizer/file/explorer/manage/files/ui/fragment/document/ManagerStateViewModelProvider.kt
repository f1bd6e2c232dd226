/*
 * Resolves a ManagerStateViewModel through Koin each time it is invoked, in the same way as the
 * document provider. The store owner, extras and Koin scope are all read at call time.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.ui.fragment.document

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import com.file.manager.file.organizer.file.explorer.manage.files.ui.view_model.ManagerStateViewModel
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class ManagerStateViewModelProvider(
    private val fragment:Fragment,
    private val qualifier: Qualifier?,
    private val ownerProducer: () -> ViewModelStoreOwner,
    private val extrasProducer: (() -> CreationExtras)?,
    private val parameters: (() -> ParametersHolder)?
):() -> ViewModel {
    @OptIn(KoinInternalApi::class)
    override fun invoke(): ViewModel {
        val owner = ownerProducer().viewModelStore
        // Caller extras win; when there is no producer, the fragment's default creation extras
        // apply.
        val extras = extrasProducer?.invoke() ?: fragment.defaultViewModelCreationExtras
        val scope = fragment.getKoinScope()
        // Because the store comes from ownerProducer, an owner such as the hosting activity would
        // give every fragment under it the same instance.
        val resolved:ViewModel = resolveViewModel(ManagerStateViewModel::class,owner,
                extras = extras,
        qualifier = qualifier,scope = scope, parameters = parameters)
        return resolved
    }

}

/*
 * Resolves a DocumentViewModel through Koin when invoked, so it can act as a lazy view-model
 * factory for a fragment. The owner and extras lambdas run at invoke time, on every call, not when
 * the provider is built.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.ui.fragment.document

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.document.DocumentViewModel
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class DocumentViewModelProvider(
    private val fragment:Fragment,
    private val qualifier: Qualifier?,
    private val ownerProducer: () -> ViewModelStoreOwner,
    private val extrasProducer: (() -> CreationExtras)?,
    private val parameters: (() -> ParametersHolder)?
):() -> ViewModel {
    @OptIn(KoinInternalApi::class)
    override fun invoke(): ViewModel {
        val owner = ownerProducer().viewModelStore
        // Extras from the caller take priority; when no producer is given, the fragment's default
        // creation extras are used.
        val extras = extrasProducer?.invoke() ?: fragment.defaultViewModelCreationExtras
        val scope = fragment.getKoinScope()
        // The qualifier and parameters lambda pass straight through, letting Koin pick a named
        // definition and supply constructor arguments.
        val resolved:ViewModel = resolveViewModel(DocumentViewModel::class,owner,
            extras = extras,
            qualifier = qualifier,scope = scope, parameters = parameters)
        return resolved
    }

}

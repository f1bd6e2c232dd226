/*
 * Resolves a RecentViewModel through Koin only when invoked. It is keyed to the store of the owner
 * that ownerProducer yields, so fragments sharing that owner share one instance.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.ui.fragment.recent

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.recent.RecentViewModel
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class RecentViewModelProducer(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val ownerProducer: () -> ViewModelStoreOwner,
    private val extrasProducer: (() -> CreationExtras)?,
    private val parameters: ParametersDefinition?
) : Function0<RecentViewModel> {
    @OptIn(KoinInternalApi::class)
    override fun invoke(): RecentViewModel {
        // The owner is looked up at call time rather than construction time.
        val viewModelStore = ownerProducer().viewModelStore
        return resolveViewModel(
            vmClass = RecentViewModel::class,
            viewModelStore = viewModelStore,
            extras = extrasProducer?.invoke()
                ?: fragment.defaultViewModelCreationExtras, qualifier = qualifier,
            scope = fragment.getKoinScope(),
            parameters = parameters
        )
    }
}

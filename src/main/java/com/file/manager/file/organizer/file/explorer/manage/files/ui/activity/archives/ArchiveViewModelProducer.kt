/*
 * Gives an activity a lazy delegate for ArchiveViewModel. Koin builds or reuses the model in the
 * activity's ViewModelStore the first time the delegate is read.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.archives

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

// Lazily resolves the ArchiveViewModel from the activity's Koin scope.
internal fun ComponentActivity.archiveViewModels(
    qualifier: Qualifier? = null,
    extrasProducer: (() -> CreationExtras?)? = null,
    parameters: (() -> ParametersHolder)? = null,
): Lazy<ArchiveViewModel> = lazy {
    // Extras from extrasProducer are used only when it exists and returns non-null; otherwise the
    // activity's default creation extras apply.
    resolveViewModel(
        ArchiveViewModel::class,
        this.viewModelStore,
        extras = extrasProducer?.invoke() ?: this.defaultViewModelCreationExtras,
        qualifier = qualifier,
        scope = this.getKoinScope(),
        parameters = parameters
    )
}

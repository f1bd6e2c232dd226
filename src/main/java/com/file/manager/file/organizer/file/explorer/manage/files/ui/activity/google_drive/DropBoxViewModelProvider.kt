/*
 * Deferred factory that, when invoked, resolves a DropBoxViewModel through Koin and keeps it in
 * the given activity's ViewModelStore. Because of this, the model follows that activity's
 * lifecycle, not the lifetime of this provider object.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.google_drive

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras
import com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.drop_box.DropBoxViewModel
import kotlin.jvm.internal.Lambda
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class DropBoxViewModelProvider(
    private val viewModelOwner: ComponentActivity,
    private val qualifier: Qualifier?,
    private val extrasProducer: (() -> CreationExtras)?,
    private val parameters: ParametersDefinition?
) : Lambda<DropBoxViewModel>(0), Function0<DropBoxViewModel> {
    override fun invoke(): DropBoxViewModel {
        // If extrasProducer is set, its extras are used; otherwise the activity's default creation
        // extras are used. The qualifier and parameters are passed through unchanged, and the
        // scope comes from the activity.
        return resolveViewModel(
            DropBoxViewModel::class,
            viewModelOwner.viewModelStore,
            null,
            extrasProducer?.invoke() ?: viewModelOwner.defaultViewModelCreationExtras,
            qualifier,
            viewModelOwner.getKoinScope(),
            parameters
        )
    }
}

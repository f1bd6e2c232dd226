/*
 * Builds a CategoryViewModel through Koin each time it is invoked, so it can act as the factory
 * lambda for a lazy view-model delegate. The lookup goes through the activity's ViewModelStore and
 * its Koin scope, so an instance already held there for this class is returned again.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.category.detail

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewmodel.CreationExtras

import com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.category.CategoryViewModel

import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

internal class CategoryViewModelProvider(
    private val activity: ComponentActivity,
    private val qualifier: Qualifier?,
    private val extrasProducer: (() -> CreationExtras)?,
    private val parameters: ParametersDefinition?
) : () -> ViewModel {
    override fun invoke(): ViewModel {
        // Caller-supplied extras take priority; a null extrasProducer falls back to the activity's
        // default creation extras, while a null qualifier or parameters pass through unchanged.
        return resolveViewModel(
            CategoryViewModel::class,
            activity.viewModelStore,
            extras = extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras,
            qualifier = qualifier,
            scope = activity.getKoinScope(),
            parameters = parameters,
        )
    }
}

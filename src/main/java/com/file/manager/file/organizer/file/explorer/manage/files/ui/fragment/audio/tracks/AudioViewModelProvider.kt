/*
 * Implements () -> AudioViewModel, so calling an instance looks up or creates the view model in
 * the store of the owner it is given. Every invoke collects the owner, the extras and the Koin
 * scope again, then hands them to Koin's resolveViewModel.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.ui.fragment.audio.tracks

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

import com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.audio.AudioViewModel

import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

// Resolves the AudioViewModel through Koin in the fragment's scope.
class AudioViewModelProvider(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val ownerProducer: () -> ViewModelStoreOwner,
    private val extrasProducer: (() -> CreationExtras)?,
    private val parameters: ParametersDefinition?,
) : () -> AudioViewModel {

    override fun invoke(): AudioViewModel {
        // The producer runs on each invoke, and the ViewModel is held in this owner's store, so
        // calls against the same store get the same instance.
        val owner = ownerProducer()
        val store = owner.viewModelStore
        // Extras from the caller take precedence, and the fragment's defaults are used otherwise.
        val extras = extrasProducer?.invoke() ?: fragment.defaultViewModelCreationExtras
        val scope = fragment.getKoinScope()
        return resolveViewModel(
            AudioViewModel::class, store, null, extras, qualifier, scope, parameters
        )
    }
}

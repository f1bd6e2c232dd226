/*
 * Resolves MainViewModel from Koin when invoked. Each call looks up the Koin scope of the given
 * component callbacks and fetches the instance with the optional qualifier and parameters.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.ui.fragment.main.home

import android.content.ComponentCallbacks

import com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.main.MainViewModel

import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class HomeFragmentInjectMainViewModel(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : () -> MainViewModel {
    override fun invoke(): MainViewModel {
        // A null qualifier or parameters lambda is passed through to Koin unchanged.
        return callbacks.getKoinScope().get(MainViewModel::class, qualifier, parameters)
    }
}

/*
 * Function object that yields the DropBoxViewModel for an activity by resolving it through Koin
 * against that activity's ViewModelStore, so repeated calls while the store lives return the same
 * instance. Creation extras come from the optional producer when one is given, otherwise from the
 * activity's defaults. The qualifier and parameters are passed straight through to Koin.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.drop_box

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class DropBoxViewModelLazy(private val activity: ComponentActivity,private val qualifier: Qualifier? = null,
    private val extrasProducer: (() -> CreationExtras)? = null,
    private val parameters: ParametersDefinition? = null)  : Function0<DropBoxViewModel>{
    override fun invoke(): DropBoxViewModel {
        return resolveViewModel(DropBoxViewModel::class as kotlin.reflect.KClass<DropBoxViewModel>, activity.viewModelStore, null, extrasProducer?.invoke()?:activity.defaultViewModelCreationExtras, qualifier, activity.getKoinScope(), parameters)

    }

}

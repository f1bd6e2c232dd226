/*
 * Builds a context whose configuration holds just the requested locale and returns it wrapped in
 * LocalHelper, which adds nothing over ContextWrapper.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.core.language

import android.content.Context
import android.content.ContextWrapper
import android.os.Build
import android.os.LocaleList
import java.util.Locale

class LocalHelper(base: Context) : ContextWrapper(base) {
    companion object {
        @Suppress("deprecation")
        fun updateLocale(c: Context, localeToSwitchTo: Locale): ContextWrapper {
            var context: Context = c
            val res = context.getResources()
            val configuration = res.getConfiguration()
            val localeList = LocaleList(localeToSwitchTo)
            // This also sets the process-wide default locale list, so later formatting that
            // depends on locale follows the switch.
            LocaleList.setDefault(localeList)
            configuration.setLocales(localeList)
            // apply locale change
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
                context = context.createConfigurationContext(configuration)
            } else {
                // On older releases, the existing resources are changed in place, so the wrapper
                // then wraps the original context.
                res.updateConfiguration(configuration, res.getDisplayMetrics())
            }
            return LocalHelper(context)
        }

    }

}

/*
 * Resolves a SharedPreferenceUtils at once from an Android component's Koin scope, optionally by
 * qualifier and with construction parameters.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.video_player

import android.content.ComponentCallbacks

import com.file.manager.file.organizer.file.explorer.manage.files.core.manager.dropbox.internal.util.preferences.SharedPreferenceUtils

import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

fun ComponentCallbacks.injectSharedPreferenceUtils(
    qualifier: Qualifier? = null,
    parameters: ParametersDefinition? = null,
): SharedPreferenceUtils = getKoinScope()
    .get(qualifier = qualifier, parameters = parameters)

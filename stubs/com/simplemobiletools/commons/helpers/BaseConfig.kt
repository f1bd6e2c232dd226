// Stand-in for simplemobiletools-commons: helpers/BaseConfig.kt (storage paths kept in SharedPreferences).
package com.simplemobiletools.commons.helpers

import android.content.Context
import android.os.Environment

open class BaseConfig(val context: Context) {
    protected val prefs = context.getSharedPreferences("Prefs", Context.MODE_PRIVATE)

    var internalStoragePath: String
        get() = prefs.getString("internal_storage_path", null) ?: Environment.getExternalStorageDirectory().absolutePath.trimEnd('/')
        set(value) = prefs.edit().putString("internal_storage_path", value).apply()

    // Empty means unknown: the removable volume Android reports, if any, is used.
    var sdCardPath: String
        get() = prefs.getString("sd_card_path", "").orEmpty().ifEmpty {
            context.getExternalFilesDirs(null).drop(1).filterNotNull().firstOrNull()?.absolutePath?.substringBefore("/Android/data").orEmpty()
        }
        set(value) = prefs.edit().putString("sd_card_path", value).apply()

    var OTGPath: String
        get() = prefs.getString("otg_real_path", "")!!
        set(value) = prefs.edit().putString("otg_real_path", value).apply()

    var OTGTreeUri: String
        get() = prefs.getString("otg_tree_uri", "")!!
        set(value) = prefs.edit().putString("otg_tree_uri", value).apply()

    var otgTreeUri: String
        get() = OTGTreeUri
        set(value) { OTGTreeUri = value }
}

/*
 * One experiment switch, parsed by Gson from the JSON key show.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.core.ads.config

import com.google.gson.annotations.SerializedName

data class ExpItem(
    @SerializedName("show")
    val show: Boolean
)

/*
 * One Gson-mapped ad entry: enable defaults to true, adId to empty.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.core.ads.config

import com.google.gson.annotations.SerializedName

data class RemoteConfigData(
    @SerializedName("enable")
    val enable: Boolean = true,

    @SerializedName("adId")
    val adId: String = "",
)

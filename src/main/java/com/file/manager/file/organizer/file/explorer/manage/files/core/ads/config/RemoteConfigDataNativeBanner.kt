/*
 * Ad entry that carries both a banner id and a native id, read by AdIdManager for SPLASH_BANNER
 * and SPLASH_NATIVE.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.core.ads.config

import com.google.gson.annotations.SerializedName

data class RemoteConfigDataNativeBanner(
    @SerializedName("enable")
    val enable: Boolean = true,

    @SerializedName("banner_id")
    val bannerId: String = "",

    @SerializedName("native_id")
    val nativeId: String = "",
)

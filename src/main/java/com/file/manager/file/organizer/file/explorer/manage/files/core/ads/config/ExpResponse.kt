/*
 * Home-screen ad experiment flags parsed from remote JSON; by default home_native shows and
 * home_collap does not.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.core.ads.config

import com.google.gson.annotations.SerializedName

data class ExpResponse(
    @SerializedName("home_native")
    val homeNative: ExpItem = ExpItem(true), // default value true
    
    @SerializedName("home_collap")
    val homeCollaps: ExpItem = ExpItem(false) // default value false
)

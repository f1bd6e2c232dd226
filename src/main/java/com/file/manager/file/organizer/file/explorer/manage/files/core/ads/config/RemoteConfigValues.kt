/*
 * Holds the ad settings for each placement, read from remote configuration, with one property per
 * placement bound to a JSON key through Gson's @SerializedName. Every placement uses
 * RemoteConfigData except the splash native banner, which uses RemoteConfigDataNativeBanner with
 * two strings. Each property has a default, so a new instance already holds a value for every
 * placement before any remote data is applied.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.core.ads.config

import com.google.gson.annotations.SerializedName

data class RemoteConfigValues(
    @SerializedName("app_open")
    val appOpen: RemoteConfigData = RemoteConfigData(true, "<APP_OPEN_AD_UNIT_ID>"),

    @SerializedName("splash_app_open")
    val splashAppOpen: RemoteConfigData = RemoteConfigData(true, "<SPLASH_APP_OPEN_AD_UNIT_ID>"),

    @SerializedName("nb_splash")
    val splashNativeBanner: RemoteConfigDataNativeBanner = RemoteConfigDataNativeBanner(
        true,
        "<SPLASH_NATIVE_BANNER_AD_UNIT_ID_1>",
        "<SPLASH_NATIVE_BANNER_AD_UNIT_ID_2>"
    ),

    @SerializedName("native_home")
    val homeNative: RemoteConfigData = RemoteConfigData(true, "<HOME_NATIVE_AD_UNIT_ID>"),

    @SerializedName("home_collap_banner")
    val homeCollapsBanner: RemoteConfigData = RemoteConfigData(true, "<HOME_COLLAPSIBLE_BANNER_AD_UNIT_ID>"),

    @SerializedName("native_language")
    val languageNative: RemoteConfigData = RemoteConfigData(true, "<LANGUAGE_NATIVE_AD_UNIT_ID>"),

    @SerializedName("native_storage")
    val storageNative: RemoteConfigData = RemoteConfigData(true, "<STORAGE_NATIVE_AD_UNIT_ID>"),

    @SerializedName("native_exit")
    val exitNative: RemoteConfigData = RemoteConfigData(true, "<EXIT_NATIVE_AD_UNIT_ID>"),

    @SerializedName("native_safe")
    val safeNative: RemoteConfigData = RemoteConfigData(true, "<SAFE_NATIVE_AD_UNIT_ID>"),

    @SerializedName("native_trash")
    val trashNative: RemoteConfigData = RemoteConfigData(true, "<TRASH_NATIVE_AD_UNIT_ID>"),

    @SerializedName("native_manage_pc")
    val managePCNative: RemoteConfigData = RemoteConfigData(true, "<MANAGE_PC_NATIVE_AD_UNIT_ID>"),

    @SerializedName("native_category")
    val categoryNative: RemoteConfigData = RemoteConfigData(true, "<CATEGORY_NATIVE_AD_UNIT_ID>"),

    @SerializedName("banner_preview")
    val previewBanner: RemoteConfigData = RemoteConfigData(true, "<PREVIEW_BANNER_AD_UNIT_ID>"),

    @SerializedName("int_splash")
    val splashInterstitial: RemoteConfigData = RemoteConfigData(true, "<SPLASH_INTERSTITIAL_AD_UNIT_ID>"),

    @SerializedName("int_intent_splash")
    val splashIntentInterstitial: RemoteConfigData = RemoteConfigData(true, "<SPLASH_INTENT_INTERSTITIAL_AD_UNIT_ID>"),

    @SerializedName("int_category_back")
    val catBackInterstitial: RemoteConfigData = RemoteConfigData(true, "<CATEGORY_BACK_INTERSTITIAL_AD_UNIT_ID>"),

    @SerializedName("int_intent_back")
    val intentBackInterstitial: RemoteConfigData = RemoteConfigData(true, "<INTENT_BACK_INTERSTITIAL_AD_UNIT_ID>"),
)

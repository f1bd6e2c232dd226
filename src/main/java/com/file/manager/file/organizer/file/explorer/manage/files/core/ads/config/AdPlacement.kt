/*
 * Names the ad slots; AdIdManager resolves each of these eighteen values in exactly one of its two
 * lookups.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.core.ads.config

enum class AdPlacement {
    APP_OPEN_AD,
    SPLASH_APP_OPEN_AD,
    HOME_NATIVE,
    HOME_COLLAPS_BANNER,
    LANGUAGE_NATIVE,
    STORAGE_NATIVE,
    EXIT_NATIVE,
    SAFE_NATIVE,
    TRASH_NATIVE,
    CATEGORY_NATIVE,
    SPLASH_NATIVE,
    MANAGE_NATIVE,
    PREVIEW_BANNER,
    SPLASH_BANNER,
    SPLASH_INT,
    INTENT_SPLASH_INT,
    CATEGORY_BACK_INT,
    INTENT_BACK_INT,
}

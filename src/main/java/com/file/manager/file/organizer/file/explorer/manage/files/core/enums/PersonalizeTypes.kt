/*
 * Lists eight file categories, each pairing a drawable icon with a string title, both kept as
 * Android resource IDs rather than loaded values.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.core.enums

import com.file.manager.file.organizer.file.explorer.manage.files.R

/**
 * Entry order sets each ordinal and the order of values(), so reordering entries changes any list
 * built from them.
 */
enum class PersonalizeTypes(val icon: Int, val title: Int) {
    DOWNLOAD(R.drawable.ic_cat_download_white, R.string.download),
    IMAGES(R.drawable.ic_cat_image_white, R.string.images),
    VIDEOS(R.drawable.ic_cat_video_white, R.string.videos),
    AUDIOS(R.drawable.ic_cat_music_white, R.string.audios),
    DOCUMENTS(R.drawable.ic_cat_doc_white, R.string.documents),
    ZIP(R.drawable.ic_cat_zip_white, R.string.zip_archives),
    SCREEN_SHOT(R.drawable.ic_cat_screen_shoot_white, R.string.screen_shoot),
    APPLICATION(R.drawable.ic_cat_application_white, R.string.applicaton),
}

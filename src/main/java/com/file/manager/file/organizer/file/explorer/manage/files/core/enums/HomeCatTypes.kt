/*
 * Home screen entries, each pairing a drawable with a string resource for its title. The set
 * covers file categories, storage locations, PC and FTP access, private and favorite folders,
 * storage management and the recycle bin.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.core.enums

import com.file.manager.file.organizer.file.explorer.manage.files.R

/**
 * Both icon and title are resource ids rather than stored values, so they must be resolved against
 * a Context before they can be shown.
 */
enum class HomeCatTypes(val icon:Int, val title:Int) {
    DOWNLOAD(R.drawable.ic_cat_download, R.string.download),
    IMAGES(R.drawable.ic_cat_photo, R.string.images),
    VIDEOS(R.drawable.ic_cat_video, R.string.videos),
    AUDIOS(R.drawable.ic_cat_music, R.string.audios),
    DOCUMENTS(R.drawable.ic_cat_doc, R.string.documents),
    ZIP(R.drawable.ic_cat_zip, R.string.zip_archives),
    SCREEN_SHOT(R.drawable.ic_cat_screen_shoot, R.string.screen_shoot),
    APPLICATION(R.drawable.ic_cat_application, R.string.applicaton),
    MANAGE_ON_PC(R.drawable.ic_cat_ftp, R.string.manage_on_pc),
    FTP(R.drawable.ic_ftp_server, R.string.ftp),
    MORE(R.drawable.ic_cat_more, R.string.more),
    INTERNAL_STORAGE(R.drawable.ic_internal_storage, R.string.internal_storage),
    OTHER_STORAGE(R.drawable.ic_other_storage, R.string.other_storage),
    PRIVATE(R.drawable.ic_private_folder, R.string.private_folder),
    FAVORITE(R.drawable.ic_home_favorite, R.string.favorite),
    MANAGE_STORAGE(R.drawable.ic_manage_storage, R.string.manage_storage),
    RECYCLE_BIN(R.drawable.ic_recycle_bin, R.string.recycle_bin)
}

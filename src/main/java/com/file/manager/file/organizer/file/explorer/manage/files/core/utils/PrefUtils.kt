package com.file.manager.file.organizer.file.explorer.manage.files.core.utils

/**
 * The string values act as stored keys. Changing a value orphans anything already saved under the
 * old one, so only the constant name is safe to rename.
 */
const val LANGUAGE = "language"

const val IS_FIRST = "IS_FIRST"

const val IS_PERSONAL = "IS_PERSONAL"

const val APP_THEME = "app_theme"

/**
 * IS_PREMIUM and PREMIUM have different values, so they are separate keys and never read each
 * other's data.
 */
const val IS_PREMIUM = "IS_PREMIUM"

const val QUESTION_REPLY = "question_reply"
const val IS_CONSENT_DONE = "is_consent_done"
/**
 * IS_FIRST_AD is its own key, independent of IS_FIRST.
 */
const val IS_FIRST_AD="IS_FIRST_AD"

const val QUESTION_POS = "question_pos"

const val APP_LANGUAGE = "app_language"

const val IS_RATING="IS_RATING"

const val RATING_DATE="RATING_DATE"

const val IS_NOTIFY="IS_NOTIFY"
const val HIDDEN_FILE = "hidden_file"
const val FINGER_PRINT = "finger_print"
const val LOCK_TYPE = "lock_type"
const val PIN = "pin"
/**
 * PIN, PASSWORD and PATTERN hold separate entries, and LOCK_TYPE records which one applies.
 */
const val PASSWORD = "password"
const val PATTERN = "pattern"
const val INTERNAL_STORAGE_VIEW_TYPE = "internal_storage_view_type"
const val STORAGE_SORT_TYPE = "STORAGE_SORT_TYPE"
const val IN_STORAGE_SORT_BY = "in_storage_sort_by"
const val IN_STORAGE_SORT_ORDER = "in_storage_sort_order"
const val STORAGE_SORT_ORDER = "STORAGE_SORT_ORDER"
const val SEARCH_LIST = "search_list"

const val DOWNLOAD_VIEW_TYPE = "DOWNLOAD_VIEW_TYPE"

const val IMAGE_VIEW_TYPE = "IMAGE_VIEW_TYPE"
const val VIDEO_VIEW_TYPE = "VIDEO_VIEW_TYPE"
const val AUDIO_VIEW_TYPE = "AUDIO_VIEW_TYPE"
const val DOC_VIEW_TYPE = "DOC_VIEW_TYPE"

const val GOOGLE_SORT_BY = "GOOGLE_SORT_BY"
const val GOOGLE_SORT_ORDER = "GOOGLE_SORT_ORDER"

const val GOOGLE_DRIVE_SORT_TYPE = "GOOGLE_DRIVE_SORT_TYPE"
const val GOOGLE_DRIVE_SORT_ORDER = "GOOGLE_DRIVE_SORT_ORDER"
const val GOOGLE_DRIVE_VIEW_TYPE = "GOOGLE_DRIVE_VIEW_TYPE"
const val DROP_BOX_VIEW_TYPE = "DROP_BOX_VIEW_TYPE"

const val IMAGE_SORT_BY = "IMAGE_SORT_BY"
const val IMAGE_SORT_ORDER = "IMAGE_SORT_ORDER"
const val VIDEO_SORT_BY = "VIDEO_SORT_BY"
const val VIDEO_SORT_ORDER = "VIDEO_SORT_ORDER"
const val AUDIO_SORT_BY = "AUDIO_SORT_BY"
const val AUDIO_SORT_ORDER = "AUDIO_SORT_ORDER"

const val FOLDER_IMAGE_SORT_BY = "FOLDER_IMAGE_SORT_BY"
const val FOLDER_IMAGE_SORT_ORDER = "FOLDER_IMAGE_SORT_ORDER"
const val FOLDER_VIDEO_SORT_BY = "FOLDER_VIDEO_SORT_BY"
const val FOLDER_VIDEO_SORT_ORDER = "FOLDER_VIDEO_SORT_ORDER"
const val SEARCH_SORT_BY = "SEARCH_SORT_BY"
const val SEARCH_SORT_ORDER = "SEARCH_SORT_ORDER"

const val PDF_NIGHT_MODE = "pdf_night_mode"
const val DOC_NIGHT_MODE = "doc_night_mode"
const val PDF_SCROLL_HORIZONTAL = "pdf_scroll_horizontal"
const val PLAYER_ORIENTATION = "player_orientation"
const val DECODER_PRIORITY="decoder_priority"


const val PREMIUM="PREMIUM"

const val SPLASH_PREMIUM = "SPLASH_PREMIUM"
const val IMAGE_FOLDER_VIEW_TYPE = "IMAGE_FOLDER_VIEW_TYPE"
const val VIDEO_FOLDER_VIEW_TYPE = "VIDEO_FOLDER_VIEW_TYPE"
const val IS_FTP = "IS_FTP"

/*
 * Defines preference key names as top-level constants, plus a singleton that reads and writes
 * typed app settings in the app's default SharedPreferences. Each property getter reads one key
 * with a fixed default, and each setter writes it through the KTX edit block, which applies
 * asynchronously. An in-process read right after a write therefore already sees the new value. The
 * accessors spell their keys as literals that match these constants, so renaming a constant's
 * value does not change what the accessors store. At most one change listener is held at a time.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.core.utils

import android.content.SharedPreferences
import android.preference.PreferenceManager
import android.text.TextUtils
import androidx.core.content.edit
import com.file.manager.file.organizer.file.explorer.manage.files.AppClass
import com.file.manager.file.organizer.file.explorer.manage.files.core.enums.AppTheme
import com.file.manager.file.organizer.file.explorer.manage.files.core.enums.DecoderPriority
import com.file.manager.file.organizer.file.explorer.manage.files.core.enums.sorting.SortOrder
import com.file.manager.file.organizer.file.explorer.manage.files.core.enums.sorting.SortType

/**
 * Key for the isLanguageDone flag. The selected language itself is stored as an Int under
 * APP_LANGUAGE.
 */
const val LANGUAGE = "language"

const val IS_FIRST = "IS_FIRST"

const val IS_PERSONAL = "IS_PERSONAL"

const val APP_THEME = "app_theme"

const val IS_PREMIUM = "IS_PREMIUM"

/**
 * Holds the String answer read by questionReply; the Int under QUESTION_POS is read by question.
 */
const val QUESTION_REPLY = "question_reply"
const val IS_CONSENT_DONE = "is_consent_done"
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
 * The password property stores an Int under this key, not a String like PIN and PATTERN.
 */
const val PASSWORD = "password"
const val PATTERN = "pattern"
const val INTERNAL_STORAGE_VIEW_TYPE = "internal_storage_view_type"
const val STORAGE_SORT_TYPE = "STORAGE_SORT_TYPE"
const val IN_STORAGE_SORT_BY = "in_storage_sort_by"
const val IN_STORAGE_SORT_ORDER = "in_storage_sort_order"
const val STORAGE_SORT_ORDER = "STORAGE_SORT_ORDER"
/**
 * The whole search list is saved under this one key as a single joined string.
 */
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


/**
 * A separate key from IS_PREMIUM: isPremiumDone reads this one and isPremium reads the other.
 */
const val PREMIUM="PREMIUM"

/**
 * Holds a Long, read and written by splashPremium, with 0 when unset.
 */
const val SPLASH_PREMIUM = "SPLASH_PREMIUM"
const val IMAGE_FOLDER_VIEW_TYPE = "IMAGE_FOLDER_VIEW_TYPE"
const val VIDEO_FOLDER_VIEW_TYPE = "VIDEO_FOLDER_VIEW_TYPE"
const val IS_FTP = "IS_FTP"

object PrefUtils
{

    // Fetched once, when PrefUtils is first accessed, from AppClass.context. That context must
    // therefore be ready before any code touches PrefUtils.
    private val sharedPreferences = PreferenceManager.getDefaultSharedPreferences(AppClass.context)
    // Keeps a strong reference to the registered listener. SharedPreferences holds its listeners
    // weakly, so this field also keeps the listener alive until it is unregistered.
    private var preferenceChangeListener: SharedPreferences.OnSharedPreferenceChangeListener? = null

    fun registerListener(listener: SharedPreferences.OnSharedPreferenceChangeListener)
    {
        // Unregistering first means a new listener replaces the previous one, so at most one is
        // registered through this object.
        unregisterListener()
        preferenceChangeListener = listener
        sharedPreferences.registerOnSharedPreferenceChangeListener(listener)
    }

    fun unregisterListener()
    {
        // With no listener held, this only clears the field.
        preferenceChangeListener?.let {
            sharedPreferences.unregisterOnSharedPreferenceChangeListener(it)
        }
        preferenceChangeListener = null
    }

    fun putBoolean(key: String, value: Boolean)
    {

        // Generic writer for any Boolean key; it writes the same keys that the typed properties
        // below read.
        sharedPreferences.edit { putBoolean(key, value) }

    }

    fun getBoolean(key: String): Boolean
    {
        // Defaults to false for every key. getBoolean(FINGER_PRINT) therefore reads false when
        // unset, while isFingerEnable reads true for the same missing key.
        return sharedPreferences.getBoolean(key, false)
    }

    var isFirst: Boolean
        get() = sharedPreferences.getBoolean("IS_FIRST", false)
        set(isFirst) = sharedPreferences.edit { putBoolean("IS_FIRST", isFirst) }

    var isFirstAd: Boolean
        get() = sharedPreferences.getBoolean("IS_FIRST_AD", false)
        set(isFirstAd) = sharedPreferences.edit { putBoolean("IS_FIRST_AD", isFirstAd) }

    var isFTPDone: Boolean
        get() = sharedPreferences.getBoolean("IS_FTP", false)
        set(done) = sharedPreferences.edit { putBoolean("IS_FTP", done) }

    var isPremium: Boolean
        get() = sharedPreferences.getBoolean("IS_PREMIUM", false)
        set(isPremium) = sharedPreferences.edit { putBoolean("IS_PREMIUM", isPremium) }

    var isNotify: Boolean
        get() = sharedPreferences.getBoolean("IS_NOTIFY", false)
        set(isNotify) = sharedPreferences.edit { putBoolean("IS_NOTIFY", isNotify) }

    var isRatingDone: Boolean
        get() = sharedPreferences.getBoolean("IS_RATING", false)
        set(done) = sharedPreferences.edit { putBoolean("IS_RATING", done) }

    var isPersonal: Boolean
        get() = sharedPreferences.getBoolean("IS_PERSONAL", false)
        set(done) = sharedPreferences.edit { putBoolean("IS_PERSONAL", done) }

    var isConsentDone: Boolean
        get() = sharedPreferences.getBoolean("is_consent_done", false)
        set(isConsentDone) = sharedPreferences.edit { putBoolean("is_consent_done", isConsentDone) }

    // Stored as an Int, read as 0 when unset.
    var appLanguage: Int
        get() = sharedPreferences.getInt("app_language", 0)
        set(isLanSelected) = sharedPreferences.edit { putInt("app_language", isLanSelected) }


    // Despite its name, this reads and writes the Long under RATING_DATE, with 0 when unset.
    var rating: Long
        get() = sharedPreferences.getLong("RATING_DATE", 0)
        set(rating) = sharedPreferences.edit { putLong("RATING_DATE", rating) }

    var splashPremium: Long
        get() = sharedPreferences.getLong("SPLASH_PREMIUM", 0)
        set(time) = sharedPreferences.edit { putLong("SPLASH_PREMIUM", time) }

    // Stored as the enum's name. valueOf throws if the stored text matches no AppTheme constant,
    // for example after a constant is renamed. The "LIGHT" fallback requires AppTheme to have a
    // constant with that exact name.
    var appTheme: AppTheme
        get() =
            AppTheme.valueOf(sharedPreferences.getString("app_theme", "LIGHT") ?: "LIGHT")

        set(appTheme) = sharedPreferences.edit { putString("app_theme", appTheme.name) }

    var isLanguageDone: Boolean
        get() = sharedPreferences.getBoolean("language", false)
        set(isLanDone) = sharedPreferences.edit { putBoolean("language", isLanDone) }

    var isPremiumDone: Boolean
        get() = sharedPreferences.getBoolean("PREMIUM", false)
        set(premiumDone) = sharedPreferences.edit { putBoolean("PREMIUM", premiumDone) }

    var scrollHorizontal: Boolean
        get() = sharedPreferences.getBoolean("pdf_scroll_horizontal", false)
        set(scrollHorizontal) = sharedPreferences.edit { putBoolean("pdf_scroll_horizontal", scrollHorizontal) }

    var pdfNightMode: Boolean
        get() = sharedPreferences.getBoolean("pdf_night_mode", false)
        set(pdfNightMode) = sharedPreferences.edit { putBoolean("pdf_night_mode", pdfNightMode) }

    var docNightMode: Boolean
        get() = sharedPreferences.getBoolean("doc_night_mode", false)
        set(docNightMode) = sharedPreferences.edit { putBoolean("doc_night_mode", docNightMode) }

    // Stored by enum name and read back through DecoderPriority.fromPref. When unset,
    // "PREFER_DEVICE" is passed in.
    var decoderPriority: DecoderPriority
        get() = DecoderPriority.fromPref(
            sharedPreferences.getString("decoder_priority", "PREFER_DEVICE") ?: "PREFER_DEVICE"
        )
        set(priority) = sharedPreferences.edit { putString("decoder_priority", priority.name) }

    // Assigning null removes the key, so the next read returns "AUTOMATIC" again.
    var playerScreenOrientation: String?
        get() = sharedPreferences.getString("player_orientation", "AUTOMATIC")
        set(screenOrientation) = sharedPreferences.edit { putString("player_orientation", screenOrientation) }

    // The view-type properties store free text, with a GRID or LIST default that differs per
    // screen. Nothing here checks the value written, and assigning null restores the default.
    var imageView: String?
        get() = sharedPreferences.getString("IMAGE_VIEW_TYPE", "GRID")
        set(value) = sharedPreferences.edit { putString("IMAGE_VIEW_TYPE", value) }

    var videoView: String?
        get() = sharedPreferences.getString("VIDEO_VIEW_TYPE", "GRID")
        set(value) = sharedPreferences.edit { putString("VIDEO_VIEW_TYPE", value) }

    var videoFolderView: String?
        get() = sharedPreferences.getString("VIDEO_FOLDER_VIEW_TYPE", "GRID")
        set(value) = sharedPreferences.edit { putString("VIDEO_FOLDER_VIEW_TYPE", value) }

    var audioView: String?
        get() = sharedPreferences.getString("AUDIO_VIEW_TYPE", "LIST")
        set(value) = sharedPreferences.edit { putString("AUDIO_VIEW_TYPE", value) }

    var docView: String?
        get() = sharedPreferences.getString("DOC_VIEW_TYPE", "LIST")
        set(value) = sharedPreferences.edit { putString("DOC_VIEW_TYPE", value) }

    var downloadView: String?
        get() = sharedPreferences.getString("DOWNLOAD_VIEW_TYPE", "LIST")
        set(value) = sharedPreferences.edit { putString("DOWNLOAD_VIEW_TYPE", value) }

    var imageFolderView: String?
        get() = sharedPreferences.getString("IMAGE_FOLDER_VIEW_TYPE", "GRID")
        set(value) = sharedPreferences.edit { putString("IMAGE_FOLDER_VIEW_TYPE", value) }

    var internalStorageView: String?
        get() = sharedPreferences.getString("internal_storage_view_type", "LIST")
        set(value) = sharedPreferences.edit { putString("internal_storage_view_type", value) }

    var googleDriveView: String?
        get() = sharedPreferences.getString("GOOGLE_DRIVE_VIEW_TYPE", "LIST")
        set(value) = sharedPreferences.edit { putString("GOOGLE_DRIVE_VIEW_TYPE", value) }

    var dropBoxView: String?
        get() = sharedPreferences.getString("DROP_BOX_VIEW_TYPE", "LIST")
        set(value) = sharedPreferences.edit { putString("DROP_BOX_VIEW_TYPE", value) }

    var hiddenFiles: Boolean
        get() = sharedPreferences.getBoolean("hidden_file", false)
        set(t) = sharedPreferences.edit { putBoolean("hidden_file", t) }

    // The sort settings store enum ordinals, so reordering SortType or SortOrder constants changes
    // what saved values mean. Most default to name ascending.
    var inStorageSortBy: Int
        get() = sharedPreferences.getInt("in_storage_sort_by", SortType.SORT_TYPE_BY_NAME.ordinal)
        set(value) = sharedPreferences.edit { putInt("in_storage_sort_by", value) }

    var inStorageSortOrder: Int
        get() = sharedPreferences.getInt("in_storage_sort_order", SortOrder.SORT_ORDER_ASCENDING.ordinal)
        set(value) = sharedPreferences.edit { putInt("in_storage_sort_order", value) }

    var googleSortBy: Int
        get() = sharedPreferences.getInt("GOOGLE_SORT_BY", SortType.SORT_TYPE_BY_NAME.ordinal)
        set(value) = sharedPreferences.edit { putInt("GOOGLE_SORT_BY", value) }

    var googleSortOrder: Int
        get() = sharedPreferences.getInt("GOOGLE_SORT_ORDER", SortOrder.SORT_ORDER_ASCENDING.ordinal)
        set(value) = sharedPreferences.edit { putInt("GOOGLE_SORT_ORDER", value) }

    var searchSortBy: Int
        get() = sharedPreferences.getInt("SEARCH_SORT_BY", SortType.SORT_TYPE_BY_NAME.ordinal)
        set(value) = sharedPreferences.edit { putInt("SEARCH_SORT_BY", value) }

    var searchSortOrder: Int
        get() = sharedPreferences.getInt("SEARCH_SORT_ORDER", SortOrder.SORT_ORDER_ASCENDING.ordinal)
        set(value) = sharedPreferences.edit { putInt("SEARCH_SORT_ORDER", value) }

    // Images default to date descending, unlike the folder and storage sort settings.
    var imageSortBy: Int
        get() = sharedPreferences.getInt("IMAGE_SORT_BY", SortType.SORT_TYPE_BY_DATE.ordinal)
        set(value) = sharedPreferences.edit { putInt("IMAGE_SORT_BY", value) }

    var imageSortOrder: Int
        get() = sharedPreferences.getInt("IMAGE_SORT_ORDER", SortOrder.SORT_ORDER_DESCENDING.ordinal)
        set(value) = sharedPreferences.edit { putInt("IMAGE_SORT_ORDER", value) }

    var folderImageSortBy: Int
        get() = sharedPreferences.getInt("FOLDER_IMAGE_SORT_BY", SortType.SORT_TYPE_BY_NAME.ordinal)
        set(value) = sharedPreferences.edit { putInt("FOLDER_IMAGE_SORT_BY", value) }

    var folderImageSortOrder: Int
        get() = sharedPreferences.getInt("FOLDER_IMAGE_SORT_ORDER", SortOrder.SORT_ORDER_ASCENDING.ordinal)
        set(value) = sharedPreferences.edit { putInt("FOLDER_IMAGE_SORT_ORDER", value) }

    // Videos also default to date descending, matching images.
    var videoSortBy: Int
        get() = sharedPreferences.getInt("VIDEO_SORT_BY", SortType.SORT_TYPE_BY_DATE.ordinal)
        set(value) = sharedPreferences.edit { putInt("VIDEO_SORT_BY", value) }

    var videoSortOrder: Int
        get() = sharedPreferences.getInt("VIDEO_SORT_ORDER", SortOrder.SORT_ORDER_DESCENDING.ordinal)
        set(value) = sharedPreferences.edit { putInt("VIDEO_SORT_ORDER", value) }

    var folderVideoSortBy: Int
        get() = sharedPreferences.getInt("FOLDER_VIDEO_SORT_BY", SortType.SORT_TYPE_BY_NAME.ordinal)
        set(value) = sharedPreferences.edit { putInt("FOLDER_VIDEO_SORT_BY", value) }

    var folderVideoSortOrder: Int
        get() = sharedPreferences.getInt("FOLDER_VIDEO_SORT_ORDER", SortOrder.SORT_ORDER_ASCENDING.ordinal)
        set(value) = sharedPreferences.edit { putInt("FOLDER_VIDEO_SORT_ORDER", value) }

    var audioSortBy: Int
        get() = sharedPreferences.getInt("AUDIO_SORT_BY", SortType.SORT_TYPE_BY_NAME.ordinal)
        set(value) = sharedPreferences.edit { putInt("AUDIO_SORT_BY", value) }

    var audioSortOrder: Int
        get() = sharedPreferences.getInt("AUDIO_SORT_ORDER", SortOrder.SORT_ORDER_ASCENDING.ordinal)
        set(value) = sharedPreferences.edit { putInt("AUDIO_SORT_ORDER", value) }

    // Stored as a single string, entries joined by a separator
    var searchList: ArrayList<String>
        get() {
            // TextUtils.split treats the separator as a regular-expression pattern. An entry that
            // itself contains the separator text therefore comes back as two entries.
            val splitStr = TextUtils.split(sharedPreferences.getString("search_list", ""), "‚‗‚")
            // Each read builds a new ArrayList, so changing the returned list stores nothing.
            // Assign a whole list to this property to save it.
            return ArrayList(listOf(*splitStr))
        }
        set(list) {
            // Entries are joined with the same separator that the getter splits on. Changing one
            // side without the other breaks reading of saved lists.
            val concatString = TextUtils.join("‚‗‚", list.toTypedArray())
            sharedPreferences.edit { putString("search_list", concatString).apply() }
        }

    // Unlike the other Boolean settings here, this defaults to true when unset.
    var isFingerEnable: Boolean
        get() = sharedPreferences.getBoolean("finger_print", true)
        set(value) = sharedPreferences.edit { putBoolean("finger_print", value) }

    // Stored as an Int, read as 0 when unset; the matching answer text is under questionReply.
    var question: Int
        get() = sharedPreferences.getInt("question_pos", 0)
        set(value) = sharedPreferences.edit { putInt("question_pos", value) }

    var questionReply: String?
        get() = sharedPreferences.getString("question_reply", "")
        set(value) = sharedPreferences.edit { putString("question_reply", value) }

    // Unset reads return -1, a default distinct from the 0 default used by the other Int settings
    // here.
    var lockType: Int
        get() = sharedPreferences.getInt("lock_type", -1)
        set(value) = sharedPreferences.edit { putInt("lock_type", value) }

    // Stored as the given text, with no transformation in this object; unset reads return an empty
    // string.
    var pattern: String?
        get() = sharedPreferences.getString("pattern", "")
        set(value) = sharedPreferences.edit { putString("pattern", value) }

    var pin: String?
        get() = sharedPreferences.getString("pin", "")
        set(value) = sharedPreferences.edit { putString("pin", value) }

    // Stored as an Int under the "password" key, read as 0 when unset.
    var password: Int
        get() = sharedPreferences.getInt("password", 0)
        set(value) = sharedPreferences.edit { putInt("password", value) }
}

/*
 * Decoder preference; fromPref maps a stored name back, and any text other than the first two
 * names gives DEVICE_ONLY.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.core.enums

enum class DecoderPriority {
    PREFER_DEVICE,
    PREFER_APP,
    DEVICE_ONLY;

    companion object {
        fun fromPref(name: String): DecoderPriority = when (name) {
            "PREFER_DEVICE" -> PREFER_DEVICE
            "PREFER_APP" -> PREFER_APP
            else -> DEVICE_ONLY
        }
    }
}

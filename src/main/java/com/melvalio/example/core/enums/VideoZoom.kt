/*
 * Four zoom modes with string lookups: next cycles BEST_FIT, STRETCH, CROP, HUNDRED_PERCENT and
 * back to BEST_FIT, and fromPref maps a stored name to its mode.
 */
package com.melvalio.example.core.enums

enum class VideoZoom {
    BEST_FIT, STRETCH, CROP, HUNDRED_PERCENT;

    companion object {
        fun next(name: String): VideoZoom {
            return when (name) {
                "BEST_FIT" -> STRETCH
                "STRETCH" -> CROP
                "CROP" -> HUNDRED_PERCENT
                else -> BEST_FIT // HUNDRED_PERCENT -> BEST_FIT
            }
        }

        /**
         * Any unrecognised name maps to HUNDRED_PERCENT, whereas next returns BEST_FIT for it.
         */
        fun fromPref(name: String): VideoZoom {
            return when (name) {
                "BEST_FIT" -> BEST_FIT
                "STRETCH" -> STRETCH
                "CROP" -> CROP
                else -> HUNDRED_PERCENT
            }
        }
    }
}

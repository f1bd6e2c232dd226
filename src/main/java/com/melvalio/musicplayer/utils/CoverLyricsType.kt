/*
 * Declares two constant modes, REPLACE_COVER and OVER_COVER, with no fields or behavior.
 */
package com.melvalio.musicplayer.utils

enum class CoverLyricsType {
    REPLACE_COVER,
    OVER_COVER
}

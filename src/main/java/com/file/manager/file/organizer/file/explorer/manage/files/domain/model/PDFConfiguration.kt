/*
 * Holds three mutable PDF viewing switches: dark, horizontal, continuous.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.domain.model

data class PDFConfiguration(
    var isDark: Boolean = false,
    var isHorizontal: Boolean = false,
    var isContinuous: Boolean = false
)

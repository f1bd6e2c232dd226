/*
 * Theme choices, each carrying a readable name for display.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.core.enums

enum class AppTheme(val themeName:String) {
    SYSTEM_DEFAULT("System Default"),
    LIGHT("Light"),
    DARK("Dark")
}

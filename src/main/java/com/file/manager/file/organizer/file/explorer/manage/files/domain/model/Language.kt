/*
 * Pairs a name and an integer icon with a replaceable translated name.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.domain.model

data class Language(val name: String, val icon: Int, var nameTranslated: String)

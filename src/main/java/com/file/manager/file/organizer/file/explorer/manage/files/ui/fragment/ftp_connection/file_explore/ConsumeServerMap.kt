/*
 * Defines a function that takes an insertion-ordered map from string keys to string values.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.ui.fragment.ftp_connection.file_explore

internal fun consumeServerMap(map: LinkedHashMap<String, String>) {}

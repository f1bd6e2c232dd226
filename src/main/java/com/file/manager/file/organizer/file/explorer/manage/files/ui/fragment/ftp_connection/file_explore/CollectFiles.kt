/*
 * Hands each file list from the view model to setConnectionExploreData; with collectLatest, a
 * newer list cancels handling of an older one still suspended.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.ui.fragment.ftp_connection.file_explore

import com.file.manager.file.organizer.file.explorer.manage.files.domain.model.ServerFile
import kotlinx.coroutines.flow.collectLatest

internal suspend fun ConnectionExploreFragment.collectFiles() {
    fileExploreViewModel.files.collectLatest(filesCollector(this))
}

internal fun ConnectionExploreFragment.filesCollector(fragment: ConnectionExploreFragment): suspend (List<ServerFile>) -> Unit =
    { setConnectionExploreData(fragment, it) }

/*
 * Sends each exception from the view model to reportCopyError for the given fragment;
 * collectLatest drops an unfinished report when a newer exception arrives.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.ui.fragment.ftp_connection.file_explore

import kotlinx.coroutines.flow.collectLatest

internal suspend fun ConnectionExploreFragment.collectExceptions() {
    fileExploreViewModel.exception.collectLatest(exceptionCollector(this))
}

internal fun ConnectionExploreFragment.exceptionCollector(fragment: ConnectionExploreFragment): suspend (Exception) -> Unit =
    { reportCopyError(fragment, it) }

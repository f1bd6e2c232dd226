/*
 * Passes each path map from the view model to consumeServerMap, cancelling unfinished handling of
 * an older map when a newer one arrives.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.ui.fragment.ftp_connection.file_explore

import kotlinx.coroutines.flow.collectLatest

internal suspend fun ConnectionExploreFragment.collectPaths() {
    fileExploreViewModel.paths.collectLatest(pathsCollector())
}

internal fun ConnectionExploreFragment.pathsCollector(): suspend (LinkedHashMap<String, String>) -> Unit =
    { consumeServerMap(it) }

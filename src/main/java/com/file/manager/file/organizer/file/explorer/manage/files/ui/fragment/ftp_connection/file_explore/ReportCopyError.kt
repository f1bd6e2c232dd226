/*
 * Shows a server error sheet on the main thread after a copy fails, and gives the sheet a callback
 * that navigates the fragment up.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.ui.fragment.ftp_connection.file_explore

import com.file.manager.file.organizer.file.explorer.manage.files.core.extensions.isAlive
import com.file.manager.file.organizer.file.explorer.manage.files.ui.bottom_sheet.server_error.ServerErrorSheet
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun reportCopyError(
    fragment: ConnectionExploreFragment,
    e: Exception
) = withContext(Dispatchers.Main) {
    fragment.isAlive {
        ServerErrorSheet.getInstance {
            fragment.navigateUp()
        }.show(fragment.childFragmentManager, "")
    }
}

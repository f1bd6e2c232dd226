/*
 * Passes a list of server files unchanged to the given fragment's explore adapter through its
 * setData call.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.ui.fragment.ftp_connection.file_explore

import com.file.manager.file.organizer.file.explorer.manage.files.domain.model.ServerFile

internal fun setConnectionExploreData(
    fragment: ConnectionExploreFragment,
    list: List<ServerFile>
) {
    fragment.connectionExploreAdapter.setData(list)
}

/*
 * Exposes the fragment's clearCopyMoveListOperation as a suspending action that can be run later.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.ui.fragment.ftp_connection.file_explore

class ClearCopyMoveListAction(
    private val fragment: ConnectionExploreFragment
) {
    suspend fun run() {
        fragment.clearCopyMoveListOperation()
    }
}

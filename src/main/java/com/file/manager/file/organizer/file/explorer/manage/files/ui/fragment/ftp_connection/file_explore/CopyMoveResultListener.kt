package com.file.manager.file.organizer.file.explorer.manage.files.ui.fragment.ftp_connection.file_explore

import com.file.manager.file.organizer.file.explorer.manage.files.core.extensions.isAlive

/**
 * Reloads the explore view model on the UI thread once a copy/move
 * operation reports back, whatever the result.
 */
internal class CopyMoveResultListener(
    private val fragment: ConnectionExploreFragment
) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        // The callback may arrive off the main thread. If the activity is gone, the reload is
        // skipped.
        fragment.activity?.runOnUiThread {
            fragment.isAlive {
                fragment.fileExploreViewModel.reload(fragment.requireContext())
            }
        }
    }
}

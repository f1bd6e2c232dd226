package com.file.manager.file.organizer.file.explorer.manage.files.ui.fragment.ftp_connection.file_explore

import com.file.manager.file.organizer.file.explorer.manage.files.core.extensions.isAlive

/**
 * Reloads the explore view model on the UI thread once a copy/move
 * operation reports back, whatever the result.
 */
internal class CopyMoveRetryListener(
    private val fragment: ConnectionExploreFragment
) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        // If the activity is null, nothing runs. The isAlive check guards the requireContext call.
        fragment.activity?.runOnUiThread {
            fragment.isAlive {
                fragment.fileExploreViewModel.reload(fragment.requireContext())
            }
        }
    }
}

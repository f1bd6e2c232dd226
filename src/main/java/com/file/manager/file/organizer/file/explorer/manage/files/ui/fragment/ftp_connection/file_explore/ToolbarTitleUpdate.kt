/*
 * Sets the connection explore toolbar title from a connection entity's title.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.ui.fragment.ftp_connection.file_explore

import com.melvalio.example.ftp_client.data.local.entity.ConnectionEntity
import com.file.manager.file.organizer.file.explorer.manage.files.databinding.FragmentConnectionExploreBinding

internal fun updateToolbarTitle(
    binding: FragmentConnectionExploreBinding,
    entity: ConnectionEntity?
) {
    // A null entity gives a null title, so the toolbar shows no title instead of keeping the
    // previous one.
    binding.storageToolbar.title = entity?.title
}

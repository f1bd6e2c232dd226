/*
 * Passes each value of the view model's connection flow, null included, to updateToolbarTitle with
 * this binding; collectLatest cancels an unfinished update once a newer connection arrives.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.ui.fragment.ftp_connection.file_explore

import com.file.manager.file.organizer.file.explorer.manage.files.databinding.FragmentConnectionExploreBinding
import com.melvalio.example.ftp_client.data.local.entity.ConnectionEntity
import kotlinx.coroutines.flow.collectLatest

internal suspend fun ConnectionExploreFragment.collectConnection(binding: FragmentConnectionExploreBinding) {
    fileExploreViewModel.connection.collectLatest(connectionCollector(binding))
}

/**
 * The lambda closes over binding, so every emission updates the same binding instance.
 */
internal fun ConnectionExploreFragment.connectionCollector(binding: FragmentConnectionExploreBinding): suspend (ConnectionEntity?) -> Unit =
    { updateToolbarTitle(binding, it) }

/*
 * Exposes the stored connections as a StateFlow for the UI and deletes connections away from the
 * main thread.
 */
package com.melvalio.example.ftp_client.ui.fragment.connections

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.melvalio.example.ftp_client.data.local.entity.ConnectionEntity
import com.melvalio.example.ftp_client.data.repository.ConnectionRepo

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class ConnectionViewModel(
    private val connectionRepo: ConnectionRepo,
) : ViewModel() {

    /**
     * Lazily starts collecting the repository flow on first subscription and keeps it running
     * until viewModelScope is cancelled; subscribers see emptyList until the first emission.
     */
    val connections = connectionRepo.get().stateIn(
        viewModelScope,
        SharingStarted.Lazily,
        emptyList()
    )

    /**
     * Runs on the IO dispatcher and returns the launched Job.
     */
    fun delete(connectionEntity: ConnectionEntity) = viewModelScope.launch(Dispatchers.IO) {
        connectionRepo.delete(connectionEntity)
    }
}

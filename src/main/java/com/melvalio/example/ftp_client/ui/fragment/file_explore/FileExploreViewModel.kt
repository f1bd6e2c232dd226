/*
 * Looks up a stored connection by id for the file explorer screen and hands it to a callback on
 * the main thread.
 */
package com.melvalio.example.ftp_client.ui.fragment.file_explore

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.melvalio.example.ftp_client.data.local.entity.ConnectionEntity
import com.melvalio.example.ftp_client.data.repository.ConnectionRepo

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class FileExploreViewModel(
    private val connectionRepo: ConnectionRepo
) : ViewModel() {
    /**
     * The lookup runs in viewModelScope, so it is cancelled when the ViewModel is cleared, and the
     * returned Job lets the caller cancel it sooner. If the repository returns null, the callback
     * is never called.
     */
    fun getConnection(connectionId: Int, callback: (ConnectionEntity) -> Unit): Job = viewModelScope.launch {
        val connection = connectionRepo.get(connectionId)
        withContext(Dispatchers.Main) {
            connection?.also {
                callback(it)
            }
        }
    }
}

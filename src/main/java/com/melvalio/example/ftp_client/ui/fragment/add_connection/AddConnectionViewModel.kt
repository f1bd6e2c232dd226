package com.melvalio.example.ftp_client.ui.fragment.add_connection

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.melvalio.example.ftp_client.data.local.entity.ConnectionEntity
import com.melvalio.example.ftp_client.data.repository.ConnectionRepo

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AddConnectionViewModel(
    private val connectionRepo: ConnectionRepo,
) : ViewModel() {
    fun insert(connectionEntity: ConnectionEntity) = viewModelScope.launch(Dispatchers.IO) {
        connectionRepo.insert(connectionEntity)
    }

    /**
     * The callback always runs on the main thread. It never runs when no row has the id, or if the
     * ViewModel is cleared before the lookup returns, because viewModelScope is then cancelled.
     */
    fun get(id: Int, callback: (ConnectionEntity) -> Unit) {
        viewModelScope.launch {
            val data = connectionRepo.get(id)
            withContext(Dispatchers.Main) {
                data?.let(callback)
            }
        }
    }
}

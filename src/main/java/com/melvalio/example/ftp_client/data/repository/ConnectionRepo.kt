/*
 * Thin repository that forwards each call unchanged to the connection DAO, so callers get suspend
 * calls for single operations and a live Flow for the list.
 */
package com.melvalio.example.ftp_client.data.repository

import com.melvalio.example.ftp_client.data.local.dao.ConnectionDao
import com.melvalio.example.ftp_client.data.local.entity.ConnectionEntity

import kotlinx.coroutines.flow.Flow

class ConnectionRepo(private val connectionDao: ConnectionDao) {
    suspend fun insert(connectionEntity: ConnectionEntity)=connectionDao.insert(connectionEntity)

    suspend fun delete(connectionEntity: ConnectionEntity)=connectionDao.delete(connectionEntity)

    suspend fun get(id:Int)=connectionDao.get(id)

    fun get(): Flow<List<ConnectionEntity>> = connectionDao.get()
}

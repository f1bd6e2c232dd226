package com.file.manager.file.organizer.file.explorer.manage.files.data.repository

import com.file.manager.file.organizer.file.explorer.manage.files.domain.model.Storages

import kotlinx.coroutines.flow.FlowCollector

// Errors from the storages flow are swallowed.
internal suspend fun FlowCollector<ArrayList<Storages>>.onStoragesError(e: Throwable) {}

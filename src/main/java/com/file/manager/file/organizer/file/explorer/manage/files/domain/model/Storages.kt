/*
 * Describes one storage volume by name, total and free space, and icon.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.domain.model

data class Storages(
    val name: String,
    val totalSpace: Long,
    val freeSpace: Long,
    val icon: Int
)

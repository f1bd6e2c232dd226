/*
 * A recently opened item as a Room row in recent_tracK, with type stored as the FileType constant
 * name and recentTime used by RecentDao to order and cap rows. toRecent maps the row to the domain
 * Recent.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.data.local.entity

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.file.manager.file.organizer.file.explorer.manage.files.core.enums.FileType
import com.file.manager.file.organizer.file.explorer.manage.files.domain.model.Recent

/**
 * The table name must match the literal recent_tracK used in every RecentDao query.
 */
@Entity("recent_tracK")
data class RecentEntity(
    @PrimaryKey(autoGenerate = true)
    var id: Long = 0,

    val name: String,
    val path: String,
    val size: Long,
    val date: Long,
    val type: String,

    val recentTime: Long,
) {
    /**
     * FileType.valueOf throws IllegalArgumentException if type is not the exact name of a FileType
     * constant.
     */
    fun toRecent(): Recent {
        return Recent(
            id = this.id,
            name = this.name,
            path = this.path,
            size = this.size,
            date = this.date,
            type = FileType.valueOf(this.type),
            recentTime = this.recentTime
        )
    }
}

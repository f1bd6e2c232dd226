/*
 * Models a package file carrying an optional icon and an extension label, with identity taken only
 * from the inherited path.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.domain.model

import android.graphics.drawable.Drawable

import com.file.manager.file.organizer.file.explorer.manage.files.core.base.BaseDocumentFile

class APK(
    var icon: Drawable? = null,
    var extension: String = "APK"
) : BaseDocumentFile() {
    override fun equals(other: Any?): Boolean {
        if (other is APK) return this.path==other.path
        return false
    }

    /**
     * Hashes the path alone so it stays consistent with equals.
     */
    override fun hashCode(): Int {
        return path.hashCode()
    }

}

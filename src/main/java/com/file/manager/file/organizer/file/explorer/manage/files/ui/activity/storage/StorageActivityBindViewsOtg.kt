/*
 * Opens the OTG path stored in the shared base config.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.storage

import com.simplemobiletools.commons.extensions.baseConfig

internal fun StorageActivity.openOtgPath() {
    openPath(baseConfig.OTGPath)
}

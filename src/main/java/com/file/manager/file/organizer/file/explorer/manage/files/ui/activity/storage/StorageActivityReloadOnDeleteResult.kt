/*
 * Supplies a delete callback that reloads the activity and ignores the Boolean result.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.storage

internal fun StorageActivity.reloadOnDeleteResult(): (Boolean) -> Unit =
    { reload() }

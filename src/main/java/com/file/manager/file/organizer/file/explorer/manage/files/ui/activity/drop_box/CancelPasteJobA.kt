/*
 * Cancels the activity's paste job; nothing happens when it is null.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.drop_box

fun DropBoxActivity.cancelPasteJobA() {
    job?.cancel()
}

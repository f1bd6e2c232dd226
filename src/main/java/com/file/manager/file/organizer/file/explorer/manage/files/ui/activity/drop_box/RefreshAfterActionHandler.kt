/*
 * Runs after a batch action: it ignores the counts, failure flag and error, logs, clears the
 * selection and reloads the Dropbox listing.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.drop_box

import android.util.Log

internal class RefreshAfterActionHandler(private val activity: DropBoxActivity) : (Int, Int, Boolean, Throwable?) -> Unit {
    override fun invoke(total: Int, success: Int, anyFailure: Boolean, throwable: Throwable?) {
      Log.d("TAG", "handleAction: called")
        activity.destroySelection()
        activity.loadDropboxData()
    }
}

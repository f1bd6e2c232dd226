/*
 * Opens an extract sheet for the archive behind a list item and, once a destination path is
 * chosen, decompresses the archive into it. Success reloads the fragment's recent data on the UI
 * thread, while failure shows a toast.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.ui.fragment.recent

import android.app.Activity
import com.file.manager.file.organizer.file.explorer.manage.files.R
import com.file.manager.file.organizer.file.explorer.manage.files.core.asynctasks.AsyncCallback
import com.file.manager.file.organizer.file.explorer.manage.files.core.base.MultiBaseItem
import com.file.manager.file.organizer.file.explorer.manage.files.core.utils.ApplicationUtils
import com.file.manager.file.organizer.file.explorer.manage.files.domain.model.Archives
import com.file.manager.file.organizer.file.explorer.manage.files.ui.bottom_sheet.extract_file.ExtractFileSheet
import com.simplemobiletools.commons.extensions.toast
import java.io.File

internal class RecentFragmentExtractSheet(
    private val item: MultiBaseItem, private val fragment: RecentFragment
) :
    (Activity) -> Unit {
    override fun invoke(activity: Activity) {
        // item.baseModel must be an Archives instance or the cast throws; a null archive path is
        // passed as an empty string.
        ExtractFileSheet.getInstance(
            ((item.baseModel as Archives).path)
                ?: "") { path ->
            ApplicationUtils.decompress(
                File(((item.baseModel as Archives).path)
                    ?: ""), File(path), fragment.requireActivity(),
                object : AsyncCallback<String, List<String>> {
                    override fun onError(e: Throwable) {
                        fragment.activity?.runOnUiThread {
                            fragment.activity?.toast(fragment.getString(R.string.failed_to_perform_action))
                        }

                    }

                    override fun onPostExecute(result: String) {
                        fragment.activity?.runOnUiThread {
                            fragment.recentViewModel.loadData(null)
                        }
                    }
                })
        }.show(fragment.childFragmentManager, "")
    }
}

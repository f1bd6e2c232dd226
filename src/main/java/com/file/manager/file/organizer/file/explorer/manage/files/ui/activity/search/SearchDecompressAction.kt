/*
 * Acts as a one-argument function that starts decompression for the Storage it was built with and
 * the path it receives.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.search

import com.file.manager.file.organizer.file.explorer.manage.files.core.utils.ApplicationUtils
import com.file.manager.file.organizer.file.explorer.manage.files.domain.model.Storage
import java.io.File

class SearchDecompressAction(
    private val storage: Storage,
    private val activity: SearchActivity
) :
    (String) -> Unit {
    override fun invoke(path: String) {
        // Both paths are wrapped as File objects, and the outcome is reported through
        // SearchDecompressCallback.
        ApplicationUtils.decompress(
            File(storage.path),
            File(path),
            activity,
            SearchDecompressCallback(activity)
        )
    }

}

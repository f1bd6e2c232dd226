/*
 * Moves a category map update onto the main thread. invoke may be called from any coroutine; it
 * switches to Dispatchers.Main and suspends until updateFilesOnMain has handled the map with the
 * fragment and its binding.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.ui.fragment.category.all

import com.file.manager.file.organizer.file.explorer.manage.files.core.base.BaseDocumentFile
import com.file.manager.file.organizer.file.explorer.manage.files.databinding.FragmentAllFileBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class MapUpdateHandler(
    private val fragment: AllFileFragment,
    private val binding: FragmentAllFileBinding
) {
    suspend operator fun invoke(
        map: Map<String, ArrayList<BaseDocumentFile>>,
    ) {
        withContext(Dispatchers.Main) {
            updateFilesOnMain(fragment, map, binding)
        }
    }
}

/*
 * Exposes the safe-folder contents to the UI as a state flow, and sends delete and reload requests
 * to the use case and repository on the IO dispatcher. Each list the safe use case emits is sorted
 * and grouped into day buckets. The flow starts eagerly with an empty map, so observers see that
 * map before the first grouping finishes.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.safe_folder

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.file.manager.file.organizer.file.explorer.manage.files.core.base.BaseDocumentFile
import com.file.manager.file.organizer.file.explorer.manage.files.core.utils.ApplicationUtils
import com.file.manager.file.organizer.file.explorer.manage.files.data.repository.FileRepository
import com.file.manager.file.organizer.file.explorer.manage.files.domain.use_case.safe_folder.DeleteSafeByPathUseCase
import com.file.manager.file.organizer.file.explorer.manage.files.domain.use_case.safe_folder.GetSafeUseCase
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

class SafeFolderViewModel(
    private val getSafeUseCase: GetSafeUseCase,
    private val deleteSafeByPathUseCase: DeleteSafeByPathUseCase,
    private val fileRepository: FileRepository
) : ViewModel() {

    // Safe files grouped by the day they were last modified, newest first
    val get: StateFlow<Map<String, ArrayList<BaseDocumentFile>>> = getSafeUseCase.invoke().map { listState ->

        val groupedMap: LinkedHashMap<String, ArrayList<BaseDocumentFile>> = LinkedHashMap()

        // Sorting before grouping matters because LinkedHashMap keeps keys in insertion order, so
        // both the day buckets and the files inside each bucket come out newest first. A missing
        // file reports 0 from lastModified, so it sorts last.
        listState.sortedByDescending {
            File(it.path.orEmpty()).lastModified()
        }.forEach { document ->
            val dateKey = ApplicationUtils.getDayFromDate(File(document.path.orEmpty()).lastModified(), 1)

            groupedMap.getOrPut(dateKey) { arrayListOf() }.add(document)
        }
        groupedMap
    }.flowOn(Dispatchers.IO).stateIn(viewModelScope, started = SharingStarted.Eagerly, mapOf())

    fun delete(paths: List<String>) =
        viewModelScope.launch(Dispatchers.IO) { deleteSafeByPathUseCase.invoke(paths) }

    fun loadData() = viewModelScope.launch(Dispatchers.IO) { fileRepository.loadData(null) }

    fun isSafeEmpty(callback: (size: Int) -> Unit) = viewModelScope.launch(Dispatchers.IO) {
        // Takes only the first value from a fresh call to the use case and passes its size to the
        // callback on the main thread.
        val size = getSafeUseCase.invoke().first().size
        withContext(Dispatchers.Main) {
            callback.invoke(size)
        }
    }
}

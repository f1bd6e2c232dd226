/*
 * Exposes the recycle bin's contents to the UI and runs trash actions off the main thread. Trash
 * files from the use case are sorted and grouped by day on the IO dispatcher, then held in a
 * StateFlow. That StateFlow starts collecting when the view model is created and keeps the latest
 * map. Each action launches an IO coroutine in viewModelScope and returns its Job. Only
 * isTrashEmpty switches back to Main, to deliver a count.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.recycle_bin

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.file.manager.file.organizer.file.explorer.manage.files.core.base.BaseDocumentFile
import com.file.manager.file.organizer.file.explorer.manage.files.core.utils.ApplicationUtils
import com.file.manager.file.organizer.file.explorer.manage.files.data.repository.FileRepository
import com.file.manager.file.organizer.file.explorer.manage.files.domain.use_case.trash.DeleteTrashByPathUseCase
import com.file.manager.file.organizer.file.explorer.manage.files.domain.use_case.trash.GetTrashUseCase
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class RecycleBinViewModel(
    private val getTrashUseCase: GetTrashUseCase,
    private val deleteTrashByPathUseCase: DeleteTrashByPathUseCase,
    private val fileRepository: FileRepository
) : ViewModel() {

    // Trash items, newest first, grouped by the day they were last modified
    val get: StateFlow<Map<String, ArrayList<BaseDocumentFile>>> =
        getTrashUseCase()
            .map { files ->
                files.sortedByDescending { File(it.path ?: "").lastModified() }
                    .groupBy { file ->
                        ApplicationUtils.getDayFromDate(File(file.path ?: "").lastModified(), 1)
                    }.mapValues { ArrayList(it.value) }
            }
            .flowOn(Dispatchers.IO)
            .stateIn(viewModelScope, SharingStarted.Eagerly, emptyMap())

    fun delete(paths: List<String>): Job = viewModelScope.launch(Dispatchers.IO) {
        deleteTrashByPathUseCase(paths)
    }

    fun loadData(): Job = viewModelScope.launch(Dispatchers.IO) {
        fileRepository.loadData(null)
    }

    /**
     * Reports the item count rather than a flag, so a count of 0 means the trash is empty.
     */
    fun isTrashEmpty(callback: ((itemCount: Int) -> Unit)): Job = viewModelScope.launch(Dispatchers.IO) {
        // first() takes a single snapshot of the trash list and stops collecting, so later changes
        // never reach this callback.
        val files = getTrashUseCase().first()
        // The callback runs on the main thread, so it can update views directly.
        withContext(Dispatchers.Main) {
            callback.invoke(files.size)
        }
    }
}

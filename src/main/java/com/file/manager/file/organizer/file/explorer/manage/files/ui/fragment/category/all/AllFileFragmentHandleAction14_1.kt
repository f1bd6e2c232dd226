package com.file.manager.file.organizer.file.explorer.manage.files.ui.fragment.category.all

import com.file.manager.file.organizer.file.explorer.manage.files.AppResources
import com.file.manager.file.organizer.file.explorer.manage.files.core.async_task.safefolder.InsertSafeTask
import com.file.manager.file.organizer.file.explorer.manage.files.core.asynctasks.AsyncCallback
import com.file.manager.file.organizer.file.explorer.manage.files.core.base.BaseDocumentFile
import com.simplemobiletools.commons.extensions.toast

internal class AllFileFragmentHandleAction14_1(
	private val outer: AllFileFragment,
	private val baseDocumentFile: BaseDocumentFile,
) : () -> Unit {

	override fun invoke() {
		InsertSafeTask(
			outer.requireActivity(),
			object : AsyncCallback<Unit, Unit> {
				// Only this file's path is removed from recents and favourites, and then the
				// current category is reloaded.
				override fun onPostExecute(result: Unit) {
					outer.destroySelection()
					outer.categoryViewModel.deleteRecent(listOf(baseDocumentFile.path ?: ""))
					outer.categoryViewModel.deleteFav(listOf(baseDocumentFile.path ?: ""))
					outer.categoryViewModel.loadData(outer.type)
				}

				// Both activity lookups are null-safe, so no toast is shown if the fragment is
				// detached when the error arrives.
				override fun onError(e: Throwable) {
					outer.activity?.runOnUiThread {
						outer.activity?.toast(outer.getString(AppResources.string.failed_to_perform_action))
					}
				}
			}
		).execute(
			listOf(
				baseDocumentFile.path ?: ""
			)
		)
	}
}

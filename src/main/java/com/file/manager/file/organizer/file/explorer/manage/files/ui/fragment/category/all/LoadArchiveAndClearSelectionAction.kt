/*
 * Completion step for compression: it reloads the archive category and then clears the fragment's
 * selection.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.ui.fragment.category.all

import com.file.manager.file.organizer.file.explorer.manage.files.core.enums.FileType

internal class LoadArchiveAndClearSelectionAction(
	private val outer: AllFileFragment,
) : () -> Unit {

	override fun invoke() {
		outer.categoryViewModel.loadData(FileType.ARCHIVE)
		outer.destroySelection()
	}
}

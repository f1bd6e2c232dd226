/*
 * Callback that takes a target File and String pair and has the fragment compress the bound
 * document's path into it. When that finishes, it reloads archives and clears the selection.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.ui.fragment.category.all

import com.file.manager.file.organizer.file.explorer.manage.files.core.base.BaseDocumentFile
import java.io.File

internal class CompressSingleFileAction(
	private val outer: AllFileFragment,
	private val baseDocumentFile: BaseDocumentFile,
) : (Pair<File, String>) -> Unit {

	override fun invoke(it: Pair<File, String>) {
		outer.compress(
			it,
			listOf(
				baseDocumentFile.path ?: ""
			),
			LoadArchiveAndClearSelectionAction(
				outer
			)
		)
	}
}

/*
 * Hands the grouped screenshot map to the adapter and shows the empty-state view only when the map
 * has no keys. A map whose lists are all empty still hides it.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.screen_shoot

import com.file.manager.file.organizer.file.explorer.manage.files.core.base.BaseDocumentFile
import com.file.manager.file.organizer.file.explorer.manage.files.databinding.ActivityScreenShootBinding
import com.simplemobiletools.commons.extensions.beVisibleIf

internal fun ScreenShootActivity.updateScreenShootList(
    files: Map<String, ArrayList<BaseDocumentFile>>,
    binding: ActivityScreenShootBinding
) {
    allFileAdapter.setData(files)
    binding.noItemFound.root.beVisibleIf(files.isEmpty())
}

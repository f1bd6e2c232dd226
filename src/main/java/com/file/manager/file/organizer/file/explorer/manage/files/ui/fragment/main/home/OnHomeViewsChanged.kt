/*
 * Switches to the main dispatcher before applying each emitted list, so the adapter is updated
 * there whatever dispatcher the collection runs on.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.ui.fragment.main.home

import com.file.manager.file.organizer.file.explorer.manage.files.core.base.BaseItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun HomeFragment.onHomeViewsChanged(it: List<BaseItem>) {
    withContext(Dispatchers.Main) { applyHomeData(it) }
}

/*
 * Suspends collecting homeViews; collectLatest cancels an unfinished onHomeViewsChanged when a
 * newer list arrives.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.ui.fragment.main.home

import kotlinx.coroutines.flow.collectLatest

internal suspend fun HomeFragment.collectHomeViews() {
    mainViewModel.homeViews.collectLatest { onHomeViewsChanged(it) }
}

/*
 * Applies a tapped history entry: it becomes the view model's query, the results group replaces
 * the history list, and the search field shows the same text.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.search

import com.simplemobiletools.commons.extensions.beGone
import com.simplemobiletools.commons.extensions.beVisible

class SearchHistoryItemClick(
    private val activity: SearchActivity
) :
    (String) -> Unit {
    override fun invoke(search: String) {
        activity.searchViewModel.updateSearchQuery(search)
        activity.binding.searchGroup.beVisible()
        activity.binding.historyRecyclerView.beGone()
        activity.binding.edtSearch.setText(search)
    }

}

package com.file.manager.file.organizer.file.explorer.manage.files.ui.fragment.document

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.collectLatest

// Applies the selected list view type to the adapter and layout manager while the view lifecycle
// is at least minActiveState.
internal suspend fun Fragment.collectViewTypeOnLifecycle(
    minActiveState: Lifecycle.State,
    documentFragment: DocumentFragment,
) {
    viewLifecycleOwner.lifecycle.repeatOnLifecycle(minActiveState) {
        // collectLatest cancels an unfinished apply when a newer view type arrives.
        documentFragment.documentViewModel.viewTypeFlow.collectLatest { viewType ->
            withContext(Dispatchers.Main) {
                documentFragment.documentAdapter.updateViewType(viewType)
                // Runs after updateViewType so the layout manager is set up for the view type the
                // adapter now uses.
                documentFragment.setupLayoutManager()
            }
        }
    }
}

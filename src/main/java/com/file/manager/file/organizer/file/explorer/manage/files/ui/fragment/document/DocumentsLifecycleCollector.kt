package com.file.manager.file.organizer.file.explorer.manage.files.ui.fragment.document

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.file.manager.file.organizer.file.explorer.manage.files.databinding.FragmentDocumentBinding
import com.simplemobiletools.commons.extensions.beVisibleIf
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.collectLatest

// Collects the documents of the fragment's types while the view lifecycle is at least minActiveState
// and shows them, or the empty state when there are none.
internal suspend fun Fragment.collectDocumentsOnLifecycle(
    minActiveState: Lifecycle.State,
    documentFragment: DocumentFragment,
    binding: FragmentDocumentBinding,
) {
    // repeatOnLifecycle suspends until the view is destroyed, cancelling collection below
    // minActiveState and restarting it on return, so updates never reach a destroyed binding.
    viewLifecycleOwner.lifecycle.repeatOnLifecycle(minActiveState) {
        documentFragment.documentViewModel.getDocuments(
            documentFragment.documentTypes
        ).collectLatest { files ->
            withContext(Dispatchers.Main) {
                documentFragment.documentAdapter.setData(files)
                // An empty list shows the no-item view; any non-empty list hides it.
                binding.noItemFound.root.beVisibleIf(files.isEmpty())
            }
        }
    }
}

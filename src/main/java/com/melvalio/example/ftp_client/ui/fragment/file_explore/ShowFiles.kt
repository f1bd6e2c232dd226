/*
 * Shows either an empty-directory message or the list in files, which loadFiles fills, and then
 * stops the swipe-refresh spinner. Every binding access is null-safe, so nothing changes on screen
 * once the binding is gone.
 */
package com.melvalio.example.ftp_client.ui.fragment.file_explore

import android.os.Bundle
import android.view.View

internal fun FileExploreFragment.showFiles() {
    // An empty listing hides the RecyclerView and shows the text view instead, and the else branch
    // does the reverse.
    if (files.isEmpty()) {
        binding?.textviewEmptyDir?.visibility = View.VISIBLE
        binding?.recyclerviewFiles?.visibility = View.GONE
    } else {
        binding?.textviewEmptyDir?.visibility = View.GONE
        binding?.recyclerviewFiles?.visibility = View.VISIBLE
        binding?.recyclerviewFiles?.adapter =
            FilesAdapter(files, { file ->
                if (file.isDirectory || (file.isSymbolicLink && file.link != null)) {
                    // Arguments for opening the sub directory; not passed on anywhere yet
                    Bundle().apply {
                        putString("directory", subDirectory(file))
                        putInt("connection", connection.id)
                    }
                } else {
                    file.isUnknown
                }
            }, { file ->
                file.isUnknown
            })
    }
    // This runs after both branches, so the spinner that showRefreshing started always stops.
    binding?.swipeRefresh?.isRefreshing = false
}

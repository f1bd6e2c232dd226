/*
 * Fetches the listing of the current directory from the client that the fragment's store provides.
 * It sorts the listing with sortingFilter and stores it in files.
 */
package com.melvalio.example.ftp_client.ui.fragment.file_explore

import com.melvalio.example.ftp_client.core.utils.FragmentUtils

internal fun FileExploreFragment.loadFiles() {
    // An empty directory string calls list() with no argument, and any other value is passed to
    // list(directory).
    files = if (directory == "")
        sortingFilter.sortFilter(
            FragmentUtils.getStore(this).getClient(
                connection,
                requireContext(),
                connection.password
            ).list()
        )
    else
        sortingFilter.sortFilter(
            FragmentUtils.getStore(this).getClient(
                connection,
                requireContext(),
                connection.password
            ).list(directory)
        )
}

/*
 * Starts the swipe-refresh spinner, and does nothing when binding is null.
 */
package com.melvalio.example.ftp_client.ui.fragment.file_explore

internal fun FileExploreFragment.showRefreshing() {
    binding?.swipeRefresh?.isRefreshing = true
}

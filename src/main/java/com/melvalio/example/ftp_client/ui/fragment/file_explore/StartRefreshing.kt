/*
 * Shows the swipe refresh indicator, and does nothing while binding is null.
 */
package com.melvalio.example.ftp_client.ui.fragment.file_explore

fun FileExploreFragment.startRefreshing() {
	binding?.swipeRefresh?.isRefreshing = true
}

package com.melvalio.example.ftp_client.ui.fragment.file_explore

//Shows the refresh indicator of the SwipeRefreshLayout
fun FileExploreFragment.startRefreshingMulti() {
	// The safe calls make this do nothing while binding is null.
	binding?.swipeRefresh?.isRefreshing = true
}

/*
 * Fetches the file list for a connection and shows it. Files are loaded on the IO dispatcher, and
 * only if that succeeds are the views switched on the main dispatcher between the empty-directory
 * text and a new adapter over files.
 */
package com.melvalio.example.ftp_client.ui.fragment.file_explore

import android.view.View
import com.melvalio.example.ftp_client.data.local.entity.ConnectionEntity
import com.melvalio.example.ftp_client.databinding.FragmentFileExploreBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun FileExploreFragment.loadConnectionFiles(
	connection: ConnectionEntity, binding: FragmentFileExploreBinding
) {
	//Declare and set connection data
	this.connection = connection
	// Only an empty directory is replaced, so a directory already set stays in use across reloads.
	if (directory == "") directory = this.connection.startDirectory
	
	//Show the refresh indicator while loading
	binding.swipeRefresh.isRefreshing = true
	
	//1. Fetch files from server
	try {
		withContext(Dispatchers.IO) {
			loadFilesFromServer(this@loadConnectionFiles)
		}
	} catch (e: Exception) {
		e.printStackTrace()
		// On a fetch failure, the spinner is cleared and the list views are left as they were.
		binding.swipeRefresh.isRefreshing = false
		return
	}
	
	//2. Update file list UI
	return try {
		withContext(Dispatchers.Main) {
			if (files.isEmpty()) {
				binding.textviewEmptyDir.visibility = View.VISIBLE
				binding.recyclerviewFiles.visibility = View.GONE
			} else {
				binding.textviewEmptyDir.visibility = View.GONE
				binding.recyclerviewFiles.visibility = View.VISIBLE
				binding.recyclerviewFiles.adapter = FilesAdapter(files, FileClickListener(this@loadConnectionFiles)) { it.isUnknown() }
			}
			
			binding.swipeRefresh.isRefreshing = false
		}
	} catch (e: Exception) {
		e.printStackTrace()
	}
}

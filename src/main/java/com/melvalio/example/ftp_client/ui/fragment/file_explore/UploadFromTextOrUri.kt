package com.melvalio.example.ftp_client.ui.fragment.file_explore

import android.net.Uri
import com.melvalio.example.ftp_client.R_2
import com.melvalio.example.ftp_client.core.helper.CounterSnackbar
import com.melvalio.example.ftp_client.core.helper.CountingInputStream
import com.melvalio.example.ftp_client.core.utils.FragmentUtils

internal fun FileExploreFragment.uploadFromTextOrUri(
	isText: Boolean,
	text: String?,
	uri: Uri?,
	sb: CounterSnackbar
) {
	//Prepare for upload:
	//1. Make filesize counter to display to user as it uploads
	//2. Get local filename and remote path
	
	val inputStream = if(isText) text!!.byteInputStream()
	else requireContext().contentResolver.openInputStream(uri!!)
	
	val filesizeCounter = inputStream?.let { itemInputStream ->
		CountingInputStream(itemInputStream) {
			val uploadedMiB = it
			// The total is the bytes already read plus what available() reports as still readable.
			// For example, 3 read and 7 available gives 10.
			val totalMiB = itemInputStream.available() + it
			
			sb.update(uploadedMiB, totalMiB)

		}
	}
	
	//Upload
	val uploaded = try {
		//1. Initialize connection to server
		var client = FragmentUtils.getStore(this).getClient(
			this.connection, requireContext(), this.connection.password
		)
		
		//2. Get local filename and remote path of specified remote file
		//remoteDirPath/filename (filenameWithoutPath is used to upload as new name)
		val filenameWithoutPath = (
			if(isText) text!!.split(" ", limit = 2)[0]
			else getFilenameFromUri(uri!!)
		)
		// For text, the name is the part before the first space, and the whole text is uploaded.
		// For example, "a.txt hello" is stored as a.txt.
		val targetFileRemotePath = getAbsoluteFilePath(filenameWithoutPath)
		
		// When no stream opened, this throws NullPointerException, and the catch below turns it
		// into false.
		client.upload(targetFileRemotePath, filesizeCounter!!)
	} catch (n: NullPointerException) {
		//No input stream could be opened
		false
	} catch (e: Exception) {
		e.printStackTrace()
		false
	}
	
	//Upload ended
	//1. Dismiss snackbar and close the counting InputStream
	sb.dismiss()
	// The stream is closed whether the upload succeeded or failed.
	filesizeCounter?.close()
	
	//2. Notify user upload finished
	this.showSnackbar(uploaded,
		R_2.string.upload_completed,
		R_2.string.upload_failed
	)
	
	//3. Reload files list
	this.updateUi()
}

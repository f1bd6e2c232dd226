/*
 * Renames a Dropbox entry in place by moving it to a sibling path with the new name; any
 * exception, including the one thrown by !! when the client is missing, becomes an error result.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.core.manager.dropbox.internal.api

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class RenameFileAction(
    private val path: String,
    private val newName: String,
    private val wrapper: DropboxApiWrapper
) {
    suspend operator fun invoke(): MoveFilesApiResponse = withContext(Dispatchers.IO) {
        return@withContext try {
            // For example, "/docs/a.txt" renamed to "b.txt" moves to "/docs/b.txt".
            val parts = path.substringBeforeLast("/")
            MoveFilesApiResponse.Success(wrapper.dropboxClient?.files()?.moveV2("$path", "$parts/$newName")!!)
        } catch (ex: Exception) {
            MoveFilesApiResponse.Error(ex)
        }
    }
}

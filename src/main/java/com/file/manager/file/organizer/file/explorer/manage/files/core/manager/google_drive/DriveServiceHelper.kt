package com.file.manager.file.organizer.file.explorer.manage.files.core.manager.google_drive

import com.file.manager.file.organizer.file.explorer.manage.files.core.DOCX
import com.file.manager.file.organizer.file.explorer.manage.files.core.GDOC
import com.file.manager.file.organizer.file.explorer.manage.files.core.GDRAWING
import com.file.manager.file.organizer.file.explorer.manage.files.core.GFOLDER
import com.file.manager.file.organizer.file.explorer.manage.files.core.GPPT
import com.file.manager.file.organizer.file.explorer.manage.files.core.GSHEET
import com.file.manager.file.organizer.file.explorer.manage.files.core.PDF
import com.file.manager.file.organizer.file.explorer.manage.files.core.PPTX
import com.file.manager.file.organizer.file.explorer.manage.files.core.XLSX
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.api.client.http.FileContent
import com.google.api.client.http.InputStreamContent
import com.google.api.services.drive.Drive
import com.google.api.services.drive.model.File
import java.io.IOException
import java.io.InputStream
import java.net.URLConnection
import java.util.concurrent.Executors
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

private const val FIELDS = "id, name, mimeType, size, modifiedTime, fileExtension, parents"
private const val PAGE_SIZE = 100
private const val GOOGLE_TYPE = "application/vnd.google-apps."

/** The Office type and extension each Google Docs type is exported as; any other Google type becomes a PDF. */
private val exportTypes = mapOf(GDOC to (DOCX to "docx"), GSHEET to (XLSX to "xlsx"), GPPT to (PPTX to "pptx"),
    GDRAWING to ("image/png" to "png"))

/**
 * The app's Drive v3 calls. Task-returning calls run one at a time on the helper's own thread; the others block the
 * calling thread. A blank parent id means the root folder.
 */
class DriveServiceHelper(private val drive: Drive) {
    private val executor = Executors.newSingleThreadExecutor()

    /** Everything in the folder that is not in the bin, every page, folders first, then by name. */
    fun getFolderFileList(folderId: String): List<File> {
        val files = mutableListOf<File>()
        var pageToken: String? = null
        do {
            val page = drive.files().list()
                .setQ("'${parents(folderId).first()}' in parents and trashed = false")
                .setOrderBy("folder,name")
                .setFields("nextPageToken, files($FIELDS)")
                .setPageSize(PAGE_SIZE)
                .setPageToken(pageToken)
                .execute()
            files += page.files
            pageToken = page.nextPageToken
        } while (pageToken != null)
        return files
    }

    fun createNewFolderTask(folderName: String, parentId: String): Task<File> =
        Tasks.call(executor) { createNewFolder(folderName, parentId) }

    fun createNewFolder(folderName: String, parentId: String?): File =
        drive.files().create(File().setName(folderName).setMimeType(GFOLDER).setParents(parents(parentId)))
            .setFields(FIELDS).execute()

    fun renameFile(fileId: String, file: File): Task<File> =
        Tasks.call(executor) { drive.files().update(fileId, file).setFields(FIELDS).execute() }

    fun delete(fileId: String): Task<Void> = Tasks.call(executor) { drive.files().delete(fileId).execute() }

    fun deleteFolderOrFile(id: String) {
        drive.files().delete(id).execute()
    }

    /** Copies one file into the folder under the given name; the listener gets the copy or the error. */
    fun copy(localFileId: String, fileName: String, currentSelectedFolder: String, listener: (File?, Exception?) -> Unit) =
        Tasks.call(executor) { copyFile(localFileId, fileName, currentSelectedFolder) }
            .addOnCompleteListener { listener(if (it.isSuccessful) it.result else null, it.exception) }

    /** Moves a file or folder into the folder, out of all its present parents. */
    fun move(localFileId: String, currentSelectedFolder: String): Task<File> =
        Tasks.call(executor) { moveFile(localFileId, currentSelectedFolder) }

    /** Copies the folder, with all it holds, into the destination folder; false if a call failed. */
    fun copyFolderContentsIntoFolder(originFolderId: String, destinationFolderId: String) = try {
        copyFolder(originFolderId, destinationFolderId)
        true
    } catch (e: IOException) {
        false
    }

    fun moveFolderContentsIntoFolder(originFolderId: String, destinationFolderId: String) = try {
        moveFile(originFolderId, destinationFolderId)
        true
    } catch (e: IOException) {
        false
    }

    fun uploadFile(filePath: java.io.File, folderId: String?): Task<File> = Tasks.call(executor) {
        drive.files().create(File().setName(filePath.name).setParents(parents(folderId)),
            FileContent(mimeTypeOf(filePath.name), filePath)).setFields(FIELDS).execute()
    }

    fun upload(inputStream: InputStream, fileName: String, parentId: String): File =
        drive.files().create(File().setName(fileName).setParents(parents(parentId)),
            InputStreamContent(mimeTypeOf(fileName), inputStream)).setFields(FIELDS).execute()

    fun downloadFile(fileId: String): InputStream = drive.files().get(fileId).executeMediaAsInputStream()

    fun downloadFileTask(id: String): Task<InputStream> = Tasks.call(executor) { downloadFile(id) }

    /**
     * The file's content; a Google Docs file is exported as documentFileMimeType, or as its Office type when that
     * is itself a Google type.
     */
    suspend fun exportFile(documentFileId: String, documentFileMimeType: String): InputStream =
        withContext(Dispatchers.IO) {
            val type = drive.files().get(documentFileId).setFields("mimeType").execute().mimeType
            val export = exportOf(type) ?: return@withContext downloadFile(documentFileId)
            val target = if (documentFileMimeType.startsWith(GOOGLE_TYPE)) export.first else documentFileMimeType
            drive.files().export(documentFileId, target).executeMediaAsInputStream()
        }

    /**
     * Saves each item into the local folder (a folder with all it holds, a Google Docs file exported with its Office
     * extension), removes it from Drive afterwards when shouldMove, and gives the listener the count done so far.
     */
    suspend fun downloadFilesToLocalStorage(
        shouldMove: Boolean,
        currentSelectedFolder: String,
        googleDrivePathFile: List<File>,
        listener: (Int) -> Unit
    ) = withContext(Dispatchers.IO) {
        googleDrivePathFile.forEachIndexed { index, file ->
            save(file, java.io.File(currentSelectedFolder))
            if (shouldMove) drive.files().delete(file.id).execute()
            listener(index + 1)
        }
    }

    private fun save(file: File, dir: java.io.File) {
        if (file.mimeType == GFOLDER) {
            val folder = java.io.File(dir, localName(file.name)).apply { mkdirs() }
            getFolderFileList(file.id).forEach { save(it, folder) }
            return
        }
        val export = exportOf(file.mimeType)
        val name = localName(file.name)
        java.io.File(dir, if (export == null) name else "$name.${export.second}").outputStream().use {
            if (export == null) drive.files().get(file.id).executeMediaAndDownloadTo(it)
            else drive.files().export(file.id, export.first).executeMediaAndDownloadTo(it)
        }
    }

    private fun copyFile(id: String, name: String, folderId: String): File =
        drive.files().copy(id, File().setName(name).setParents(listOf(folderId))).setFields(FIELDS).execute()

    private fun moveFile(id: String, folderId: String): File {
        val from = drive.files().get(id).setFields("parents").execute().parents.orEmpty()
        return drive.files().update(id, File()).setAddParents(folderId).setRemoveParents(from.joinToString(","))
            .setFields(FIELDS).execute()
    }

    private fun copyFolder(folderId: String, destinationFolderId: String) {
        // Listed before the copy is made, so a folder pasted into itself is copied once.
        val children = getFolderFileList(folderId)
        val copy = createNewFolder(drive.files().get(folderId).setFields("name").execute().name, destinationFolderId)
        children.forEach { if (it.mimeType == GFOLDER) copyFolder(it.id, copy.id) else copyFile(it.id, it.name, copy.id) }
    }

    private fun parents(id: String?) = listOf(id.takeUnless { it.isNullOrEmpty() } ?: "root")

    private fun mimeTypeOf(name: String) = URLConnection.guessContentTypeFromName(name) ?: "application/octet-stream"

    /** The Drive name as a single local path segment inside its folder. */
    private fun localName(name: String): String {
        val plain = name.replace('/', '_').replace('\\', '_')
        return if (plain == "." || plain == "..") "_" else plain
    }

    private fun exportOf(mimeType: String?) =
        if (mimeType?.startsWith(GOOGLE_TYPE) == true) exportTypes[mimeType] ?: (PDF to "pdf") else null
}

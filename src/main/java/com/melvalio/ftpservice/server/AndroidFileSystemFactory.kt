/*
 * Serves a document tree through the FTP server's file-system interface. Each view keeps its own
 * working directory as a list of path segments. getFile turns any path string into segments and
 * walks the tree from the root with findFile, which gives a DocFile that may have no document
 * behind it. Each DocFile operation then uses that document, or its parent folder when the
 * document does not exist yet, through DocumentFile and the content resolver.
 */
package com.melvalio.ftpservice.server

import android.content.Context
import android.net.Uri
import androidx.documentfile.provider.DocumentFile
import org.apache.ftpserver.ftplet.FileSystemFactory
import org.apache.ftpserver.ftplet.FileSystemView
import org.apache.ftpserver.ftplet.FtpFile
import org.apache.ftpserver.ftplet.User

/** Users see a storage-access-framework tree (a tree the user granted) as their home. */
class AndroidFileSystemFactory(private val context: Context, private val treeUri: Uri) : FileSystemFactory {

    /**
     * The non-null assertion throws when no tree can be opened for the URI.
     */
    override fun createFileSystemView(user: User): FileSystemView = View(DocumentFile.fromTreeUri(context, treeUri)!!)

    private inner class View(private val root: DocumentFile) : FileSystemView {
        // An empty list is the root.
        private var cwd = emptyList<String>()

        override fun getHomeDirectory(): FtpFile = DocFile(emptyList(), root)
        override fun getWorkingDirectory(): FtpFile = getFile("/" + cwd.joinToString("/"))
        // Returns true and moves only when the target exists and is a directory; a missing path or
        // a file leaves the working directory as it was. The cast holds because getFile only
        // builds DocFile.
        override fun changeWorkingDirectory(dir: String) =
            (getFile(dir) as DocFile).takeIf { it.isDirectory }?.let { cwd = it.parts } != null
        override fun isRandomAccessible() = false
        override fun dispose() {}

        override fun getFile(file: String): FtpFile {
            // Absolute paths start at the root and relative ones at the working directory.
            // Example: with cwd [Music], "../Docs/./a.txt" gives [Docs, a.txt]. ".." at the root
            // stays at the root, because removeLastOrNull does nothing on an empty deque.
            val parts = ArrayDeque(if (file.startsWith("/")) emptyList() else cwd)
            for (part in file.split('/')) when (part) {
                "", "." -> {}
                ".." -> parts.removeLastOrNull()
                else -> parts.addLast(part)
            }
            // Once a segment is not found, the document stays null for the rest of the walk, so
            // the DocFile then stands for a path that does not exist.
            return DocFile(parts, parts.fold(root as DocumentFile?) { doc, name -> doc?.findFile(name) })
        }

        private inner class DocFile(val parts: List<String>, private val doc: DocumentFile?) : FtpFile {
            /**
             * For a top-level entry the parent path is "/", which resolves to the root document.
             */
            private val parent get() = (getFile("/" + parts.dropLast(1).joinToString("/")) as DocFile).doc

            override fun getAbsolutePath() = "/" + parts.joinToString("/")
            override fun getName() = parts.lastOrNull() ?: "/"
            override fun isHidden() = name.startsWith(".")
            override fun isDirectory() = doc?.isDirectory == true
            override fun isFile() = doc?.isFile == true
            override fun doesExist() = doc != null
            override fun isReadable() = doc?.canRead() == true
            /**
             * A missing path counts as writable when its parent folder is, which lets uploads
             * create new files.
             */
            override fun isWritable() = doc?.canWrite() ?: (parent?.canWrite() == true)
            /**
             * The root, which has no segments, is never removable.
             */
            override fun isRemovable() = parts.isNotEmpty() && doc?.canWrite() == true
            override fun getOwnerName() = "user"
            override fun getGroupName() = "user"
            override fun getLinkCount() = if (isDirectory) 3 else 1
            override fun getLastModified() = doc?.lastModified() ?: 0L
            override fun setLastModified(time: Long) = false
            override fun getSize() = doc?.length() ?: 0L
            override fun getPhysicalFile() = doc
            override fun mkdir() = doc == null && parent?.createDirectory(name) != null
            override fun delete() = doc?.delete() == true
            /**
             * This only renames inside the same folder; a destination in another folder returns
             * false.
             */
            override fun move(destination: FtpFile) = doc != null &&
                (destination as DocFile).parts.dropLast(1) == parts.dropLast(1) && doc.renameTo(destination.name)
            override fun listFiles() = doc?.listFiles()?.map { DocFile(parts + it.name.orEmpty(), it) }
            /**
             * A missing file is first created in its parent as application/octet-stream. Any
             * offset above zero opens in append mode, so writing resumes at the document's current
             * end; an offset of zero truncates.
             */
            override fun createOutputStream(offset: Long) = context.contentResolver.openOutputStream(
                (doc ?: parent!!.createFile("application/octet-stream", name)!!).uri, if (offset > 0) "wa" else "wt"
            )!!
            override fun createInputStream(offset: Long) =
                context.contentResolver.openInputStream(doc!!.uri)!!.apply { skip(offset) }
        }
    }
}

// Stand-in for simplemobiletools-commons: models/FileDirItem.kt.
package com.simplemobiletools.commons.models

import android.content.Context
import com.simplemobiletools.commons.extensions.getDirectChildrenCount
import com.simplemobiletools.commons.extensions.getFileCount
import com.simplemobiletools.commons.extensions.getParentPath
import com.simplemobiletools.commons.extensions.getProperSize
import java.io.File

open class FileDirItem(
    val path: String,
    val name: String = "",
    var isDirectory: Boolean = false,
    var children: Int = 0,
    var size: Long = 0L,
    var modified: Long = 0L,
    var mediaStoreId: Long = 0L
) {
    fun getProperSize(context: Context, countHidden: Boolean) = File(path).getProperSize(countHidden)

    fun getProperFileCount(context: Context, countHidden: Boolean) = File(path).getFileCount(countHidden)

    fun getDirectChildrenCount(context: Context, countHiddenItems: Boolean) = File(path).getDirectChildrenCount(countHiddenItems)

    val parentPath get() = path.getParentPath()

    fun getLastModified(context: Context) = if (modified > 0) modified else File(path).lastModified()
}

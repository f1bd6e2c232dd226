// Stand-in for simplemobiletools-commons: extensions/File.kt (folder size and counts).
package com.simplemobiletools.commons.extensions

import android.content.Context
import com.simplemobiletools.commons.models.FileDirItem
import java.io.File

// Everything below a folder; dot-named entries (and what they hold) only when hidden ones count.
private fun File.tree(countHidden: Boolean) =
    walkTopDown().onEnter { it == this || countHidden || !it.name.startsWith('.') }.drop(1)
        .filter { countHidden || !it.name.startsWith('.') }

fun File.getProperSize(countHiddenItems: Boolean): Long =
    if (isDirectory) tree(countHiddenItems).filter { it.isFile }.sumOf { it.length() } else length()

fun File.getFileCount(countHiddenItems: Boolean): Int = if (isDirectory) tree(countHiddenItems).count() else 1

internal fun File.getDirectChildrenCount(countHiddenItems: Boolean) =
    listFiles()?.count { countHiddenItems || !it.name.startsWith('.') } ?: 0

fun File.toFileDirItem(context: Context) =
    FileDirItem(absolutePath, name, context.getIsPathDirectory(absolutePath), 0, length(), lastModified())

fun File.inSdCardStorage(context: Context) = context.isPathOnSD(absolutePath)

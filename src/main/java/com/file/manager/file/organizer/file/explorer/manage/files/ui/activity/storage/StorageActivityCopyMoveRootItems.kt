/*
 * Builds a callback that, when invoked, only reads the list's size.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.storage

import com.simplemobiletools.commons.models.FileDirItem

internal fun copyMoveRootItemsCallback(files: List<FileDirItem>): () -> Unit =
    { files.size }

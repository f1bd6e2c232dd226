/*
 * Acts as a history handler that accepts a query string and does nothing.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.search

object SearchHistoryNoOp : (String) -> Unit {
    override fun invoke(p1: String) {
        // No-op
    }
}

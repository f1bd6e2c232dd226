/*
 * Callbacks for a category tap and for adding or removing a category, as isAdded indicates.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.core.listener

import com.file.manager.file.organizer.file.explorer.manage.files.core.enums.HomeCatTypes

interface MoreListener {
    fun onClick(cat: HomeCatTypes)
    fun onAddRemove(cat: HomeCatTypes, isAdded:Boolean)
}

/*
 * Callbacks for home-page events: a category tap, a recent item tap, a search tap, and a request
 * to view all recents.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.core.listener

import com.file.manager.file.organizer.file.explorer.manage.files.core.enums.HomeCatTypes
import com.file.manager.file.organizer.file.explorer.manage.files.domain.model.Recent

interface HomeListener {
    fun onCatClick(cat: HomeCatTypes)
    fun onRecentClick(recent: Recent)
    fun onSearchClick()
    fun onRecentAll()
}

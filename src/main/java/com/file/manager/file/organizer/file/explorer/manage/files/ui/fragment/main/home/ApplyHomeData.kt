/*
 * Hands the home item list to homeAdapter; its only shown caller runs it on the main dispatcher.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.ui.fragment.main.home

import com.file.manager.file.organizer.file.explorer.manage.files.core.base.BaseItem

internal fun HomeFragment.applyHomeData(items: List<BaseItem>) {
    homeAdapter.setData(items)
}

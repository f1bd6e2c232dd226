/*
 * Records in preferences that rating is done, then finishes the host activity. With no attached
 * activity, only the flag is set.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.ui.fragment.main.home

import com.file.manager.file.organizer.file.explorer.manage.files.core.utils.PrefUtils

class HomeFragmentOnBackPressRating(private val fragment: HomeFragment) : () -> Unit {
    override fun invoke() {
        PrefUtils.isRatingDone = true
        fragment.activity?.finish()
    }
}

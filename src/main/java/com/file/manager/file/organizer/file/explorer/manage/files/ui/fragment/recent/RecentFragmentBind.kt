/*
 * Wraps FragmentRecentBinding.bind in a singleton function object, so it can be passed wherever a
 * View-to-binding function is expected.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.ui.fragment.recent

import android.view.View

import com.file.manager.file.organizer.file.explorer.manage.files.databinding.FragmentRecentBinding

internal object RecentFragmentBind : (View) -> FragmentRecentBinding {
    override fun invoke(view: View): FragmentRecentBinding {
        return FragmentRecentBinding.bind(view)
    }
}

/*
 * Returns the wrapped fragment on each call, serving as a fragment-producing lambda.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.ui.fragment.recent

import androidx.fragment.app.Fragment

class RecentFragmentOwner(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment {
        return fragment
    }
}

/*
 * Returns the wrapped fragment each time it is invoked, without creating or checking anything.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.ui.fragment.favorite

import androidx.fragment.app.Fragment

/**
 * Source Lambda for viewModels
 */
class FragmentSource(private val fragment: Fragment) : () -> Fragment {
    override fun invoke() = fragment
}

/*
 * Supplies the same wrapped fragment on every call, for use as a view model owner producer.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.ui.fragment.favorite

import androidx.fragment.app.Fragment

/**
 * Owner producer for viewModels
 */
class FragmentOwnerSource(private val fragment: Fragment) : () -> Fragment {
    override fun invoke() = fragment
}

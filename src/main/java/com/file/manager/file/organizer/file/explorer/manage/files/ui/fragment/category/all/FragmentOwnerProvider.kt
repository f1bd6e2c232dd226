/*
 * Returns the fragment given to its constructor, as a no-argument function.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.ui.fragment.category.all

import androidx.fragment.app.Fragment

class FragmentOwnerProvider(private val thisViewModel: Fragment) : () -> Fragment {
    override fun invoke(): Fragment {
        return thisViewModel
    }

}

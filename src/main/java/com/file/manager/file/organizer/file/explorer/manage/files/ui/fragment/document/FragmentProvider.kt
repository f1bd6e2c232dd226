/*
 * Wraps one fixed fragment as a zero-argument lambda that returns it unchanged.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.ui.fragment.document

import androidx.fragment.app.Fragment

class FragmentProvider (private val fragment: Fragment):() -> Fragment{
    override fun invoke(): Fragment {
        return fragment
    }

}

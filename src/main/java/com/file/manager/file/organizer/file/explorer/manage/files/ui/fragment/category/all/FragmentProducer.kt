package com.file.manager.file.organizer.file.explorer.manage.files.ui.fragment.category.all

import androidx.fragment.app.Fragment

/**
 * Supplies the [Fragment] itself, used as the owner of its view models.
 */
class FragmentProducer(private val fragment: Fragment) :
    () -> Fragment {
    /**
     * Returns the same fragment it was built with on every call.
     */
    override fun invoke(): Fragment {
        return fragment
    }
}

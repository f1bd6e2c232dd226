package com.file.manager.file.organizer.file.explorer.manage.files.ui.fragment.download

import androidx.fragment.app.Fragment

// Returns the fragment it was created with
class FragmentProvider(private val fragment: Fragment) : () -> Fragment {
    /**
     * Fits as an ownerProducer, which keeps ViewModels in this fragment's own store.
     */
    override fun invoke(): Fragment = fragment
}

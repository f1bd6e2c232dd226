/*
 * Wraps a fragment in a no-argument function that returns the same instance on each call.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.ui.fragment.main.home

import androidx.fragment.app.Fragment

class HomeFragmentFragmentProvider(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment {
        return fragment
    }
}

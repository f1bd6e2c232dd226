/*
 * Hands back the fragment it was built with on every call, so that fragment serves as the owner.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.ui.fragment.ftp_connection.file_explore

import androidx.fragment.app.Fragment

internal class DropBoxOwnerProducer(private val fragment: Fragment) : Function0<Fragment> {
    override fun invoke(): Fragment {
        return fragment
    }
}

/*
 * Returns the wrapped fragment on every call, so it can serve as the ViewModelStoreOwner.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.ui.fragment.application.apk

import androidx.fragment.app.Fragment

class ApkStoreOwnerProvider(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment = fragment
}

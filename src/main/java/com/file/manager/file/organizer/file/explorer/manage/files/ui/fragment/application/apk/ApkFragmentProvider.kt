/*
 * Returns the wrapped fragment unchanged on every call, acting as a fragment producer.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.ui.fragment.application.apk

import androidx.fragment.app.Fragment

class ApkFragmentProvider(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment = fragment
}

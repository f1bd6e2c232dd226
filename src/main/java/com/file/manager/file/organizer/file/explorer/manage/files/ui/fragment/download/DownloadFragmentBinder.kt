/*
 * Wraps FragmentDownloadBinding.bind as a (View) -> FragmentDownloadBinding function object, so it
 * can be passed wherever such a binding factory is expected.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.ui.fragment.download

import android.view.View
import com.file.manager.file.organizer.file.explorer.manage.files.databinding.FragmentDownloadBinding

// View binding factory for DownloadFragment, equivalent to FragmentDownloadBinding::bind.
internal object DownloadFragmentBinder : (View) -> FragmentDownloadBinding {
    override fun invoke(p1: View): FragmentDownloadBinding {
        return FragmentDownloadBinding.bind(p1)
    }
}

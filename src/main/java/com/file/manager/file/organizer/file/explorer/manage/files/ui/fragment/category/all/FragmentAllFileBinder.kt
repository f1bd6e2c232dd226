/*
 * Wraps FragmentAllFileBinding.bind as a plain View-to-binding function so callers can bind an
 * already inflated layout view.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.ui.fragment.category.all

import android.view.View
import com.file.manager.file.organizer.file.explorer.manage.files.databinding.FragmentAllFileBinding

internal object FragmentAllFileBinder : (View) -> FragmentAllFileBinding {
    override fun invoke(view: View): FragmentAllFileBinding = FragmentAllFileBinding.bind(view)
}

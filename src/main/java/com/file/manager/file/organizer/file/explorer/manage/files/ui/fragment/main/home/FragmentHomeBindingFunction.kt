/*
 * Function object that binds an already inflated view to FragmentHomeBinding; bind throws if the
 * view lacks the expected children.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.ui.fragment.main.home

import android.view.View
import com.file.manager.file.organizer.file.explorer.manage.files.databinding.FragmentHomeBinding

internal object FragmentHomeBindingFunction : (View) -> FragmentHomeBinding {

    override fun invoke(p1: View): FragmentHomeBinding = FragmentHomeBinding.bind(p1)
}

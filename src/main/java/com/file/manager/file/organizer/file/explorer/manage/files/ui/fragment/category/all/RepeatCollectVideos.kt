/*
 * Does the same for videos: collection runs only while the owner's view lifecycle is at least the
 * given state, and a new collector starts each time it reaches that state again.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.ui.fragment.category.all

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.file.manager.file.organizer.file.explorer.manage.files.databinding.FragmentAllFileBinding

internal suspend fun AllFileFragment.repeatCollectVideos(owner: Fragment, state: Lifecycle.State, binding: FragmentAllFileBinding) {
    owner.viewLifecycleOwner.lifecycle.repeatOnLifecycle(state) {
        collectVideos(binding)
    }
}

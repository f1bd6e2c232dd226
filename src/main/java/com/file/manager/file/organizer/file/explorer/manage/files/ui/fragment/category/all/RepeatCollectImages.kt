/*
 * Starts image collection each time the owner's view lifecycle reaches the given state and cancels
 * it when the view falls below that state. The call suspends until that lifecycle is destroyed.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.ui.fragment.category.all

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.file.manager.file.organizer.file.explorer.manage.files.databinding.FragmentAllFileBinding

internal suspend fun AllFileFragment.repeatCollectImages(owner: Fragment, state: Lifecycle.State, binding: FragmentAllFileBinding) {
    owner.viewLifecycleOwner.lifecycle.repeatOnLifecycle(state) {
        collectImages(binding)
    }
}

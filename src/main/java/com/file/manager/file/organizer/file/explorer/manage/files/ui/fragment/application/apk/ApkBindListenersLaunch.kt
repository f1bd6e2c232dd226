/*
 * Keeps the APK list and its "no item found" view in step with the view model's apk flow,
 * collecting only while the fragment's view lifecycle is at least minActiveState; run suspends
 * until that lifecycle is destroyed.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.ui.fragment.application.apk

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.file.manager.file.organizer.file.explorer.manage.files.databinding.FragmentApkBinding
import com.simplemobiletools.commons.extensions.beVisibleIf
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.collectLatest

internal class ApkBindListenersLaunch(
    private val fragment: Fragment,
    private val minActiveState: Lifecycle.State,
    private val apkFragment: APKFragment,
    private val binding: FragmentApkBinding
) {

    suspend fun run() {

        fragment.viewLifecycleOwner.lifecycle.repeatOnLifecycle(minActiveState) {

            // collectLatest cancels the block for an older list when a newer one arrives, so only
            // the latest list reaches the adapter.
            apkFragment.applicationViewModel.apk.collectLatest {

                withContext(Dispatchers.Main) {

                    apkFragment.downloadAdapter.setData(it)
                    // For example, an empty list of zero APKs shows the empty-state view, and any
                    // non-empty list hides it.
                    binding.noItemFound.root.beVisibleIf(it.isEmpty())
                }
            }
        }
    }
}

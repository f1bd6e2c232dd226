/*
 * Keeps the favorites list in sync with the view model's favorites stream for the current
 * fileType. While the view lifecycle is at least in the given state, each emitted list is
 * converted entry by entry into typed file objects, handed to downloadAdapter and reflected in the
 * empty-state view. collectLatest drops work on a list once a newer one arrives, and collection
 * restarts each time the state is re-entered.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.ui.fragment.favorite

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

import com.file.manager.file.organizer.file.explorer.manage.files.core.base.BaseDocumentFile
import com.file.manager.file.organizer.file.explorer.manage.files.core.enums.FileType
import com.file.manager.file.organizer.file.explorer.manage.files.core.extensions.isAlive
import com.file.manager.file.organizer.file.explorer.manage.files.databinding.FragmentFavoriteBinding
import com.simplemobiletools.commons.extensions.beVisibleIf

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.withContext

internal suspend fun FavoriteFragment.repeatFavoriteCollection(
    favoriteFragment: FavoriteFragment,
    state: Lifecycle.State,
    binding: FragmentFavoriteBinding
)
{
    // This call suspends until the lifecycle is destroyed, so it must run in its own coroutine.
    favoriteFragment.viewLifecycleOwner.lifecycle.repeatOnLifecycle(state) {
        favoriteViewModel.getFavorite(
            fileType
        ).collectLatest { favourites ->
            val items = arrayListOf<BaseDocumentFile>()
            favourites.forEach { item ->
                when (item.fileType)
                {
                    FileType.IMAGE -> items.add(item.toPhoto())
                    FileType.VIDEO -> items.add(item.toVideo())
                    FileType.AUDIO -> items.add(item.toAudio())
                    FileType.DOCUMENT -> items.add(item.toDocument())
                    FileType.APK ->
                    {
                        // APK entries need a context, so they are only added while the fragment is attached
                        this@repeatFavoriteCollection.isAlive {
                            items.add(item.toAPK(requireContext()))
                        }
                    }

                    FileType.ARCHIVE -> items.add(item.toArchive())
                    else -> items.add(item.toOther())
                }
            }

            withContext(
                Dispatchers.Main
            ) {
                downloadAdapter.setData(
                    items
                )

                // Shown only when nothing was added, for example when the stream is empty or every
                // entry was an APK skipped while detached.
                binding.noItemFound.root.beVisibleIf(
                    items.isEmpty()
                )
            }
        }
    }
}

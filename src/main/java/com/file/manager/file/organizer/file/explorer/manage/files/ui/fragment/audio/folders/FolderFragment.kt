/*
 * Shows the device's audio folders as a list and routes taps on them to the detail screen or the
 * music player. The list comes from the `folder` flow of `AudioViewModel`, collected only while
 * the view is resumed. A tap on a row stores the folder in `ManagerStateViewModel` and then opens
 * `AudioDetailsActivity`. The row's menu opens an `AlbumMenu` sheet. Its play, add-to-queue and
 * play-next actions send the folder's songs to `MusicPlayerRemote` when `MusicService` is running.
 * Otherwise they stage the list in `ManagerStateViewModel` and open `SimplePlayerActivity`.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.ui.fragment.audio.folders

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.melvalio.musicplayer.MusicService
import com.melvalio.musicplayer.utils.MusicPlayerRemote
import com.file.manager.file.organizer.file.explorer.manage.files.R
import com.file.manager.file.organizer.file.explorer.manage.files.core.base.BaseFragment
import com.file.manager.file.organizer.file.explorer.manage.files.core.enums.ActionType
import com.file.manager.file.organizer.file.explorer.manage.files.core.extensions.createIntent
import com.file.manager.file.organizer.file.explorer.manage.files.core.extensions.isAlive
import com.file.manager.file.organizer.file.explorer.manage.files.core.extensions.isMyServiceRunning
import com.file.manager.file.organizer.file.explorer.manage.files.core.extensions.toSong
import com.file.manager.file.organizer.file.explorer.manage.files.core.listener.OnItemClickListeners
import com.file.manager.file.organizer.file.explorer.manage.files.databinding.FragmentFolderAudioBinding
import com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.audio.AudioViewModel
import com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.audio.detail.AudioDetailsActivity
import com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.music_player.SimplePlayerActivity
import com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.search.SearchActivity
import com.file.manager.file.organizer.file.explorer.manage.files.ui.bottom_sheet.album_menu.AlbumMenu
import com.file.manager.file.organizer.file.explorer.manage.files.ui.item_type.audio.folder.AudioFolderItemType
import com.file.manager.file.organizer.file.explorer.manage.files.ui.view_model.ManagerStateViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.collectLatest
import org.koin.androidx.viewmodel.ext.android.viewModel

class FolderFragment : BaseFragment<FragmentFolderAudioBinding>(
    FragmentFolderAudioBinding::bind,
    R.layout.fragment_folder_audio
), OnItemClickListeners<Int> {

    private val audioViewModel by viewModel<AudioViewModel>()
    private val managerStateViewModel by viewModel<ManagerStateViewModel>()
    /**
     * Built on first use with this fragment as its listener, so row taps come back as positions to
     * onItemClick and onMenuClick.
     */
    private val audioFolderAdapter by lazy {
        AudioFolderAdapter(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this the options-menu callbacks below are not invoked for this fragment.
        setHasOptionsMenu(true)
    }

    override fun FragmentFolderAudioBinding.bindViews() {
        folderRecyclerView.adapter = audioFolderAdapter
    }

    override fun FragmentFolderAudioBinding.bindListeners() {
        // Scoped to the view lifecycle, so collection ends when the view is destroyed, not only
        // when the fragment is.
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection restarts on each resume and is cancelled when the view leaves RESUMED, so
            // the adapter is refreshed only while the list is on screen.
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                // collectLatest cancels an unfinished update if a newer folder list arrives, so
                // only the latest list is applied.
                audioViewModel.folder.collectLatest {
                    // Adapter data is changed on the main thread, where RecyclerView expects
                    // updates.
                    withContext(Dispatchers.Main) {
                        audioFolderAdapter.setData(it)
                    }
                }
            }
        }
    }

    override fun onItemClick(position: Int) {
        val data = audioFolderAdapter.getItem(position)
        // Only folder rows respond; a tap on any other item type does nothing.
        if (data is AudioFolderItemType) {
            // Only the third slot is filled, so the detail screen receives a folder rather than
            // the other two kinds of data. The state is set before the activity starts so it is
            // there when the activity reads it.
            managerStateViewModel.updateAudioDetail(Triple(null, null, data.audioFolder))
            activity?.let { it.startActivity(it.createIntent(AudioDetailsActivity::class.java)) }
        }
    }

    override fun onMenuClick(position: Int, view: View) {
        isAlive {
            val data = audioFolderAdapter.getItem(position) as AudioFolderItemType

            // The sheet receives the folder and reports the chosen ActionType through this
            // callback. It is shown on childFragmentManager, which ties it to this fragment.
            AlbumMenu.getInstance(null, null, data.audioFolder) { type ->
                when (type) {
                    ActionType.PLAY -> {
                        // When the service is already running, the songs go straight to the remote
                        // player. Otherwise the list is staged and the player screen is opened.
                        if (activity?.isMyServiceRunning(MusicService::class.java) == true) {
                            // Each audio entry is converted with toSong in folder order, and the
                            // queue opens at index 0, the folder's first song.
                            MusicPlayerRemote.openQueue(data.audioFolder.audio.map {
                                it.toSong()
                            }, 0, true)
                        } else {
                            // The pair means "start at index 0 of this list", for example the
                            // first of a folder's 12 tracks. SimplePlayerActivity reads it after
                            // it is launched.
                            managerStateViewModel.updateAudio(
                                Pair(
                                    0,
                                    data.audioFolder.audio
                                )
                            )
                            activity?.let { it.startActivity(it.createIntent(SimplePlayerActivity::class.java)) }
                        }
                    }

                    ActionType.ADD_QUEUE -> {
                        isAlive {
                            if (activity?.isMyServiceRunning(MusicService::class.java) == true) {
                                MusicPlayerRemote.enqueue(data.audioFolder.audio.map {
                                    it.toSong()
                                })
                            } else {
                                // With no running service there is no queue to append to, so this
                                // falls back to the same staging and launch as PLAY.
                                managerStateViewModel.updateAudio(
                                    Pair(
                                        0,
                                        data.audioFolder.audio
                                    )
                                )
                                activity?.let { it.startActivity(it.createIntent(SimplePlayerActivity::class.java)) }
                            }
                        }

                    }

                    ActionType.PLAY_NEXT -> {
                        isAlive {
                            if (activity?.isMyServiceRunning(MusicService::class.java) == true) {
                                MusicPlayerRemote.playNext(data.audioFolder.audio.map {
                                    it.toSong()
                                })
                            } else {
                                // Same fallback as above: without a running service, play-next
                                // also starts the folder from its first track.
                                managerStateViewModel.updateAudio(
                                    Pair(
                                        0,
                                        data.audioFolder.audio
                                    )
                                )
                                activity?.let { it.startActivity(it.createIntent(SimplePlayerActivity::class.java)) }
                            }
                        }
                    }

                    else -> {}
                }
            }.show(childFragmentManager, "")
        }
    }


    @Deprecated(
        "Deprecated in Java",
        ReplaceWith("inflater.inflate(R.menu.image_menu, menu)", "com.melvalio.example.R")
    )
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Uses the shared category menu; items that do not apply here are hidden in
        // onPrepareOptionsMenu.
        inflater.inflate(R.menu.menu_item_category, menu)
    }

    @Deprecated("Deprecated in Java")
    override fun onPrepareOptionsMenu(menu: Menu) {
        // The view-type toggle from that menu is hidden on this screen.
        menu.findItem(R.id.btnViewType).isVisible = false
        super.onPrepareOptionsMenu(menu)
    }

    @Deprecated("Deprecated in Java")
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // Returning true marks the item as handled; the else branch returns false so other
            // handlers can still act on the item.
            R.id.btnSearch -> {
                activity?.let {
                    // The ("filter", "AUDIO") pair is passed along when SearchActivity is opened.
                    it.startActivity(it.createIntent(SearchActivity::class.java, Pair("filter", "AUDIO")))
                }
                true
            }

            else -> false
        }
    }
}

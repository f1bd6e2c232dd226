/*
 * Shows audio albums in a two-column grid and sends taps either to a detail screen or to playback.
 * While the view is resumed, the fragment collects the album flow from AudioViewModel and pushes
 * each emission into AlbumAdapter, which calls back into onItemClick and onMenuClick with an
 * adapter position. Both callbacks store the chosen album or its audios in ManagerStateViewModel
 * before starting another activity. Playback actions talk to MusicPlayerRemote directly when
 * MusicService is already running. Otherwise they launch SimplePlayerActivity with the album's
 * audios, starting from index 0.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.ui.fragment.audio.albums

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.GridLayoutManager
import com.melvalio.musicplayer.MusicService
import com.melvalio.musicplayer.utils.MusicPlayerRemote
import com.file.manager.file.organizer.file.explorer.manage.files.R
import com.file.manager.file.organizer.file.explorer.manage.files.core.base.BaseFragment
import com.file.manager.file.organizer.file.explorer.manage.files.core.base.BaseItem
import com.file.manager.file.organizer.file.explorer.manage.files.core.enums.ActionType
import com.file.manager.file.organizer.file.explorer.manage.files.core.enums.ItemType
import com.file.manager.file.organizer.file.explorer.manage.files.core.extensions.isMyServiceRunning
import com.file.manager.file.organizer.file.explorer.manage.files.core.extensions.createIntent
import com.file.manager.file.organizer.file.explorer.manage.files.core.extensions.isAlive
import com.file.manager.file.organizer.file.explorer.manage.files.core.extensions.toSong
import com.file.manager.file.organizer.file.explorer.manage.files.core.listener.OnItemClickListeners
import com.file.manager.file.organizer.file.explorer.manage.files.databinding.FragmentAlbumBinding
import com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.audio.AudioViewModel
import com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.audio.detail.AudioDetailsActivity
import com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.music_player.SimplePlayerActivity
import com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.search.SearchActivity
import com.file.manager.file.organizer.file.explorer.manage.files.ui.bottom_sheet.album_menu.AlbumMenu
import com.file.manager.file.organizer.file.explorer.manage.files.ui.item_type.audio.album.AudioAlbumItemType
import com.file.manager.file.organizer.file.explorer.manage.files.ui.view_model.ManagerStateViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.collectLatest
import org.koin.androidx.viewmodel.ext.android.viewModel

class AlbumFragment : BaseFragment<FragmentAlbumBinding>(
    FragmentAlbumBinding::bind,
    R.layout.fragment_album
),
    OnItemClickListeners<Int> {
    private val audioViewModel: AudioViewModel by viewModel()
    private val managerStateViewModel: ManagerStateViewModel by viewModel()

    /**
     * Created on first access, which bindViews triggers. It is held by the fragment rather than
     * the view binding, so the same adapter and its data are reattached when the view is
     * recreated. The fragment itself is passed as the click listener.
     */
    private val albumAdapter: AlbumAdapter by lazy {
        AlbumAdapter(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this call, the options-menu callbacks further down are never invoked for this
        // fragment.
        setHasOptionsMenu(true)
    }

    override fun FragmentAlbumBinding.bindViews() {
        val layoutManager = GridLayoutManager(requireContext(), 2)
        // Items of the SORT view type span both columns, and every other item spans one. For
        // example, a sort header at position 0 fills the first row by itself, and the albums after
        // it sit two per row.
        layoutManager.spanSizeLookup =
            object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    return if (albumAdapter.getItemViewType(position) == ItemType.SORT.ordinal) 2 else 1
                }
            }
        albumRecyclerView.layoutManager = layoutManager
        albumRecyclerView.adapter = albumAdapter
    }

    override fun FragmentAlbumBinding.bindListeners() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection runs only while the view is RESUMED. It is cancelled on pause and
            // restarted from the flow on resume. collectLatest drops the handling of an emission
            // if a newer one arrives first.
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                audioViewModel.album.collectLatest { result ->
                    withContext(Dispatchers.Main) {
                        // Switching to Main keeps the adapter update on the UI thread, whatever
                        // dispatcher the flow emits on.
                        albumAdapter.setData(result)
                    }
                }
            }
        }
    }

    override fun onItemClick(position: Int) {
        // Only album rows react to a tap, so tapping a sort header or any other item type does
        // nothing.
        when (val itemType = albumAdapter.getItem(position) as BaseItem) {
            is AudioAlbumItemType -> {
                val data = itemType.album
                // The album goes in the first slot of the triple, and the other two slots are left
                // null. This state is set before AudioDetailsActivity is started.
                managerStateViewModel.updateAudioDetail(Triple(data, null, null))
                activity?.run {
                    startActivity(createIntent(this,AudioDetailsActivity::class.java))
                }
            }
        }
    }

    override fun onMenuClick(position: Int, view: View) {
        isAlive {
            val data =
                (albumAdapter.getItem(position) as AudioAlbumItemType).album
            AlbumMenu.getInstance(
                data
            ) { type ->
                when (type) {
                    ActionType.PLAY -> {
                        val currentActivity = activity
                        // Whether MusicService is running decides the path: add the songs to the
                        // live player, or open a new player screen.
                        if (currentActivity != null && isMyServiceRunning(currentActivity, MusicService::class.java)) {
                            // Replaces the queue with the album's songs converted by toSong,
                            // starting at index 0.
                            MusicPlayerRemote.openQueue(
                                data.audios.map { it.toSong() },
                                0, true
                            )
                        } else {
                            // Index 0 and the album's audio list are stored, so the new player
                            // starts at the first track, the same as the openQueue path.
                            managerStateViewModel.updateAudio(Pair(0, data.audios))
                            activity?.run {
                                startActivity(createIntent(this,SimplePlayerActivity::class.java))
                            }
                        }
                    }

                    // When the service is not running, this branch behaves exactly like PLAY and
                    // starts the album from its first track instead of queueing it.
                    ActionType.ADD_QUEUE -> {
                        isAlive {
                            val currentActivity = activity
                            if (currentActivity != null && isMyServiceRunning(currentActivity, MusicService::class.java)) {
                                MusicPlayerRemote.enqueue(
                                    data.audios.map { it.toSong() }
                                )
                            } else {
                                managerStateViewModel.updateAudio(Pair(0, data.audios))
                                activity?.run {
                                    startActivity(createIntent(this,SimplePlayerActivity::class.java))
                                }
                            }
                        }
                    }

                    // The fallback here also matches PLAY, so with no running service, "play next"
                    // starts the album from its first track.
                    ActionType.PLAY_NEXT -> {
                        isAlive {
                            val currentActivity = activity
                            if (currentActivity != null && isMyServiceRunning(currentActivity, MusicService::class.java)) {
                                MusicPlayerRemote.playNext(
                                    data.audios.map { it.toSong() },
                                )
                            } else {
                                managerStateViewModel.updateAudio(Pair(0, data.audios))
                                activity?.run {
                                    startActivity(createIntent(this,SimplePlayerActivity::class.java))
                                }
                            }
                        }
                    }

                    else -> {}
                }
            }.show(
                childFragmentManager,
                ""
            )
        }
    }

    @Deprecated("Deprecated in Java", ReplaceWith("inflater.inflate(R.menu.image_menu, menu)", "com.melvalio.example.R"))
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Inflates menu_item_category, and onPrepareOptionsMenu then adjusts it for this screen.
        inflater.inflate(R.menu.menu_item_category, menu)
    }

    @Deprecated("Deprecated in Java")
    override fun onPrepareOptionsMenu(menu: Menu) {
        val item = menu.findItem(R.id.btnViewType)
        // Hides the view-type toggle, since this screen always uses the fixed two-column grid from
        // bindViews.
        item.isVisible = false
        super.onPrepareOptionsMenu(menu)
    }

    @Deprecated("Deprecated in Java")
    override fun onOptionsItemSelected(item: MenuItem) = when (item.itemId) {
        R.id.btnSearch -> {
            activity?.run {
                // Opens search with the extra filter set to AUDIO. Returning true marks the item
                // as handled, and false leaves any other item to the rest of the menu chain.
                startActivity(createIntent(this,SearchActivity::class.java, Pair("filter", "AUDIO")))
            }
            true
        }

        else -> false
    }
}

/*
 * Shows the artist list from AudioViewModel in a RecyclerView and handles taps on its rows. A row
 * tap stores the artist in ManagerStateViewModel and opens AudioDetailsActivity. A row's menu
 * button opens AlbumMenu. Its play, add-to-queue and play-next actions go straight to
 * MusicPlayerRemote when MusicService is running. Otherwise they hand the artist's audios to
 * ManagerStateViewModel and open SimplePlayerActivity. The options menu hides the view-type item
 * and sends search to SearchActivity with an audio filter.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.ui.fragment.audio.artists

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View

import androidx.lifecycle.Lifecycle

import com.melvalio.musicplayer.MusicService
import com.melvalio.musicplayer.utils.MusicPlayerRemote
import com.file.manager.file.organizer.file.explorer.manage.files.R
import com.file.manager.file.organizer.file.explorer.manage.files.core.base.BaseFragment
import com.file.manager.file.organizer.file.explorer.manage.files.core.base.BaseItem
import com.file.manager.file.organizer.file.explorer.manage.files.core.enums.ActionType
import com.file.manager.file.organizer.file.explorer.manage.files.core.extensions.createIntent
import com.file.manager.file.organizer.file.explorer.manage.files.core.extensions.isAlive
import com.file.manager.file.organizer.file.explorer.manage.files.core.extensions.isMyServiceRunning
import com.file.manager.file.organizer.file.explorer.manage.files.core.extensions.launchAndRepeatWithViewLifecycle
import com.file.manager.file.organizer.file.explorer.manage.files.core.extensions.toSong
import com.file.manager.file.organizer.file.explorer.manage.files.core.listener.OnItemClickListeners
import com.file.manager.file.organizer.file.explorer.manage.files.databinding.FragmentArtistBinding
import com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.audio.AudioViewModel
import com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.audio.detail.AudioDetailsActivity
import com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.music_player.SimplePlayerActivity
import com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.search.SearchActivity
import com.file.manager.file.organizer.file.explorer.manage.files.ui.bottom_sheet.album_menu.AlbumMenu
import com.file.manager.file.organizer.file.explorer.manage.files.ui.item_type.audio.artist.AudioArtistItemType
import com.file.manager.file.organizer.file.explorer.manage.files.ui.view_model.ManagerStateViewModel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.collectLatest

import org.koin.androidx.viewmodel.ext.android.viewModel

class ArtistFragment :
    BaseFragment<FragmentArtistBinding>(FragmentArtistBinding::bind, R.layout.fragment_artist),
    OnItemClickListeners<Int> {

    /**
     * Both view models come from Koin; ManagerStateViewModel is where a chosen artist or song list
     * is written just before another activity is started.
     */
    private val audioViewModel: AudioViewModel by viewModel()
    private val managerStateViewModel: ManagerStateViewModel by viewModel()

    /**
     * Created on first use and then reused for the fragment's lifetime, so later views share the
     * same adapter; the fragment passes itself in as the click listener.
     */
    private val artistAdapter: ArtistAdapter by lazy {
        ArtistAdapter(this)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this call the fragment's options-menu callbacks further down are not invoked.
        setHasOptionsMenu(true)
    }

    override fun FragmentArtistBinding.bindViews() {
        artistRecyclerView.adapter = artistAdapter
    }

    override fun FragmentArtistBinding.bindListeners() {
        // Collection is tied to the view lifecycle at RESUMED, so the list is only pushed to the
        // adapter while the screen is resumed.
        launchAndRepeatWithViewLifecycle(Lifecycle.State.RESUMED) {
            // collectLatest cancels an unfinished setData when a newer artist list arrives, so
            // only the most recent list is applied.
            audioViewModel.artist.collectLatest {
                // Switches to the main thread before touching the adapter, whatever dispatcher the
                // flow emits on.
                withContext(Dispatchers.Main) {
                    artistAdapter.setData(it)
                }
            }
        }
    }

    override fun onItemClick(position: Int) {
        // Only artist rows react to a tap; any other BaseItem type falls through the when and does
        // nothing.
        val type = artistAdapter.getItem(position) as BaseItem
        when (type) {
            is AudioArtistItemType -> {
                // The artist goes in the middle slot of the Triple and the other two slots stay
                // null.
                managerStateViewModel.updateAudioDetail(Triple(null, type.artist, null))
                // activity?.run skips the launch when the fragment is no longer attached.
                activity?.run {
                    startActivity(createIntent(AudioDetailsActivity::class.java))
                }
            }
        }
    }

    override fun onMenuClick(position: Int, view: View) {
        // The sheet is only built and shown while isAlive allows it, and it is shown on
        // childFragmentManager.
        isAlive {
            val album = (artistAdapter.getItem(position) as AudioArtistItemType).artist
            // The lambda receives the ActionType picked in the sheet; types other than the three
            // handled below do nothing.
            AlbumMenu.getInstance(artist = album) {
                when (it) {
                    ActionType.PLAY -> {
                        // first check if queue is already exist or not
                        val isQueueExist =
                            activity?.isMyServiceRunning(MusicService::class.java) == true
                        // A running MusicService is taken to mean a queue already exists. In that
                        // case the queue is replaced with this artist's songs and playback starts
                        // at the first song. Otherwise the pair (start index 0, the artist's
                        // audios) is stored and the player screen is opened.
                        if (isQueueExist) {
                            MusicPlayerRemote.openQueue(
                                songs = album.audios.map { audio -> audio.toSong() },
                                startPosition = 0,
                                startPlaying = true
                            )
                        } else {
                            // update audio
                            managerStateViewModel.updateAudio(
                                Pair(
                                    0,
                                    album.audios
                                )
                            )
                            // open the player screen
                            activity?.run { startActivity(createIntent(SimplePlayerActivity::class.java)) }

                        }
                    }

                    ActionType.ADD_QUEUE -> {

                        // The callback runs later, when the user picks an action, so liveness is
                        // checked again at that point.
                        isAlive {
                            val isQueueExist =
                                activity?.isMyServiceRunning(MusicService::class.java) == true

                            // Without a running service there is no queue to append to, so this
                            // falls back to the same path as PLAY: start at index 0 and open the
                            // player.
                            if (isQueueExist) {
                                // Each audio is converted with toSong before being handed to the
                                // service's queue.
                                MusicPlayerRemote.enqueue(songs = album.audios.map { audio ->
                                    audio.toSong()
                                })
                            } else {
                                // update audio
                                managerStateViewModel.updateAudio(
                                    Pair(
                                        0,
                                        album.audios
                                    )
                                )
                                // open the player screen
                                activity?.run {
                                    startActivity(
                                        createIntent(
                                            SimplePlayerActivity::class.java
                                        )
                                    )
                                }
                            }
                        }
                    }

                    // Follows the same pattern as ADD_QUEUE, but calls playNext instead of enqueue
                    // when the service is running.
                    ActionType.PLAY_NEXT -> {
                        isAlive {

                            val isQueueExist =
                                activity?.isMyServiceRunning(MusicService::class.java) == true

                            // As with ADD_QUEUE, a stopped service means the songs are stored from
                            // index 0 and the player is opened.
                            if (isQueueExist) {
                                MusicPlayerRemote.playNext(songs = album.audios.map { audio ->
                                    audio.toSong()
                                })
                            } else {
                                // update audio
                                managerStateViewModel.updateAudio(
                                    Pair(
                                        0,
                                        album.audios
                                    )
                                )
                                // open the player screen
                                activity?.run {
                                    startActivity(
                                        createIntent(
                                            SimplePlayerActivity::class.java
                                        )
                                    )
                                }
                            }
                        }
                    }

                    else -> {
                    }
                }

            }.show(childFragmentManager, "")

        }
    }

    @Deprecated("Deprecated in Java")
    @Suppress("DEPRECATION")
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        /// Inflate the menu; this adds items to the action bar if it is present.
        inflater.inflate(R.menu.menu_item_category, menu)
    }

    /**
     * Runs before the menu is shown, after onCreateOptionsMenu has inflated the shared category
     * menu.
     */
    @Deprecated("Deprecated in Java")
    @Suppress("DEPRECATION")
    override fun onPrepareOptionsMenu(menu: Menu) {
        val viewTypeItem = menu.findItem(R.id.btnViewType)
        // The view-type toggle from the shared category menu is hidden on the artist screen.
        viewTypeItem.isVisible = false
        super.onPrepareOptionsMenu(menu)
    }

    @Deprecated("Deprecated in Java")
    @Suppress("DEPRECATION")
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.btnSearch -> {
                activity?.run {
                    // Starts search with a "filter" extra of "AUDIO".
                    startActivity(
                        createIntent(
                            SearchActivity::class.java,
                            Pair("filter", "AUDIO")
                        )
                    )
                }
                // Returning true marks the search item as handled here.
                return true
            }
        }
        // Any other item is not consumed, so other menu handlers can still receive it.
        return false
    }
}

/*
 * Shows the tracks of one album, artist or folder held by the shared ManagerStateViewModel, and
 * hands them to the player. bindViews reads a triple from audioFolderDetails and fills the header
 * and the adapter from the first slot that is set. The play, shuffle and row handlers then read
 * the adapter's dataList back and cast each baseModel to Audio. Each passes a start index with
 * that list to updateAudio before starting SimplePlayerActivity. The adapter gets this activity as
 * its listener, so row and menu taps come back to onItemClick and onMenuClick.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.audio.detail

import android.view.View
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.file.manager.file.organizer.file.explorer.manage.files.AppResources
import com.file.manager.file.organizer.file.explorer.manage.files.core.base.BaseActivity
import com.file.manager.file.organizer.file.explorer.manage.files.core.base.BaseDocumentFile
import com.file.manager.file.organizer.file.explorer.manage.files.core.extensions.createIntent
import com.file.manager.file.organizer.file.explorer.manage.files.core.extensions.dpToPx
import com.file.manager.file.organizer.file.explorer.manage.files.core.listener.OnItemClickListeners
import com.file.manager.file.organizer.file.explorer.manage.files.databinding.ActivityAudioDetailsBinding
import com.file.manager.file.organizer.file.explorer.manage.files.domain.model.Audio
import com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.audio.AudioViewModel
import com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.music_player.SimplePlayerActivity
import com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.search.SearchActivity
import com.file.manager.file.organizer.file.explorer.manage.files.ui.bottom_sheet.more_menu.MoreMenuSheet
import com.file.manager.file.organizer.file.explorer.manage.files.ui.view_model.ManagerStateViewModel
import com.simplemobiletools.commons.extensions.openPathIntent
import org.koin.androidx.viewmodel.ext.android.viewModel

class AudioDetailsActivity :
    BaseActivity<ActivityAudioDetailsBinding>(ActivityAudioDetailsBinding::inflate), OnItemClickListeners<Int> {

    private val audioViewModel by viewModel<AudioViewModel>()
    private val managerStateViewModel by viewModel<ManagerStateViewModel>()
    override val actionMenu: Int?
        get() = AppResources.menu.menu_item_selection
    /**
     * Created on first use with this activity as its click listener; its dataList is the list
     * every play path sends to the player.
     */
    private val downloadAdapter by lazy { AudioDetailAdapter(this) }

    override fun ActivityAudioDetailsBinding.bindViews() {

        val data = managerStateViewModel.audioFolderDetails()
        // Slots are tried in order first, second, third, so only one is shown even if several are
        // set; if none is set, nothing is bound from here.
        if (data.first != null) {
            data.first.let { its ->
                txtTitle.text = its?.albumName
                // If the list is null the text reads "null  audios", since toString on a null Int?
                // gives "null"; three tracks give "3  audios".
                txtDetail.text = its?.audios?.size.toString() + "  audios"
                downloadAdapter.setData(its?.audios ?: emptyList())
                // Album art gets 16 dp rounded corners, while the artist branch below crops to a
                // circle.
                val cornerRadius = 16.dpToPx(this@AudioDetailsActivity)
                Glide.with(imgThumbnail)
                    .load(its?.uri)
                    .placeholder(AppResources.drawable.ic_audio_placeholder)
                    .transform(RoundedCorners(cornerRadius))
                    .into(imgThumbnail)
            }
        } else if (data.second != null) {
            data.second.let { its ->
                txtTitle.text = its?.artistName
                txtDetail.text = its?.audios?.size.toString() + "  audios"
                downloadAdapter.setData(its?.audios ?: emptyList())
                Glide.with(imgThumbnail)
                    .load(its?.uri)
                    .placeholder(AppResources.drawable.ic_audio_placeholder)
                    .apply(RequestOptions.bitmapTransform(CircleCrop()))
                    .into(imgThumbnail)
            }
        } else if (data.third != null) {
            data.third.let { its ->
                txtTitle.text = its?.name
                txtDetail.text = its?.audio?.size.toString() + "  audios"
                downloadAdapter.setData(its?.audio ?: emptyList())
                // Folders have no artwork uri, so a fixed folder drawable is loaded.
                Glide.with(imgThumbnail)
                    .load(AppResources.drawable.ic_folder_detail)
                    .placeholder(AppResources.drawable.ic_folder_detail)
                    .into(imgThumbnail)
            }
        }
        songDetailRecyclerView.adapter = downloadAdapter
    }

    override fun ActivityAudioDetailsBinding.bindListeners() {
        audioDetailToolbar.let { its ->
            its.menu.findItem(AppResources.id.btnSelection).isVisible = false
            its.setOnMenuItemClickListener { item ->
                when (item.itemId) {
                    AppResources.id.btnSearch -> {
                        startActivity(createIntent(SearchActivity::class.java, "filter" to "AUDIO"))
                        true
                    }

                    else -> {
                        false
                    }
                }
            }
        }
        btnPlay.setOnClickListener {
            val audioList = downloadAdapter.dataList
            // Starts at index 0 with the whole list; every row must hold an Audio or the cast
            // throws.
            managerStateViewModel.updateAudio(0 to audioList.map { it.baseModel as Audio })
            startActivity(createIntent(SimplePlayerActivity::class.java))
        }
        btnShuffle.setOnClickListener {
            val audioList = downloadAdapter.dataList
            managerStateViewModel.updateAudio(0 to audioList.map { it.baseModel as Audio })
            // Same as play except for the "shuffle" extra set to true.
            startActivity(createIntent(SimplePlayerActivity::class.java, "shuffle" to true))
        }
        audioDetailToolbar.setNavigationOnClickListener {
            onBackPressed()
        }
    }

    override fun onItemClick(position: Int) {
        val item = downloadAdapter.getItem(position)
        // While multi-select is on, taps do nothing here.
        if (isMultiSelect.not()) {
            if (item?.baseModel is Audio) {
                // The tapped file is saved to recents first; position is the start index, so
                // tapping the third row passes 2.
                audioViewModel.insertRecent(listOf((item.baseModel as BaseDocumentFile).toRecent()))
                val audioList = downloadAdapter.dataList
                managerStateViewModel.updateAudio(position to audioList.map { it.baseModel as Audio })
                startActivity(createIntent(SimplePlayerActivity::class.java))
            } else {
                // Non-audio rows are opened by path, and a null path becomes an empty string.
                val path = (item?.baseModel as BaseDocumentFile?)?.path
                openPathIntent(
                    path ?: "", true, "com.file.manager.file.organizer.file.explorer.manage.files"
                )
            }
        }
    }

    override fun onMenuClick(position: Int, view: View) {
        // Marks the row while the sheet is open; the callback calls the same toggle, which unmarks
        // it again.
        downloadAdapter.selectUnSelectPosition(position)
        MoreMenuSheet.getInstance(size = 1) {
            downloadAdapter.selectUnSelectPosition(position)
        }.show(supportFragmentManager, "")
    }
}

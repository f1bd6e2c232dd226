/*
 * Shows the audio playback queue as rows with title, artist, formatted duration and rounded album
 * art loaded by Glide. Tapping a row asks MusicPlayerRemote to play the song at that row's current
 * adapter position, then redraws every row. The adapter keeps its own list, which setData replaces
 * wholesale. moveItem swaps two entries in that list without sending any adapter notification
 * itself.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.ui.bottom_sheet.audio_queue

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.signature.ObjectKey
import com.melvalio.musicplayer.model.Song
import com.melvalio.musicplayer.utils.MusicPlayerRemote
import com.file.manager.file.organizer.file.explorer.manage.files.AppResources
import com.file.manager.file.organizer.file.explorer.manage.files.core.utils.ApplicationUtils
import com.file.manager.file.organizer.file.explorer.manage.files.core.extensions.formatDuration
import com.file.manager.file.organizer.file.explorer.manage.files.databinding.ItemAudioQueueBinding

class QueueAdapter : RecyclerView.Adapter<QueueAdapter.ViewHolder>() {
    /**
     * The adapter owns this list. setData clears and refills it, so the caller's list is never
     * kept.
     */
    private val songs = ArrayList<Song>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemAudioQueueBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = songs[position]
        holder.binding.apply {
            txtAudioName.text = item.title
            txtAudioArtist.text = item.artistName
            txtAudioDuration.text = item.duration.formatDuration()
            // The title is added to Glide's cache key through ObjectKey, and only the transformed
            // image is written to disk. The 20 passed to RoundedCorners is in pixels.
            val options = RequestOptions()
                .signature(ObjectKey(item.title))
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .error(AppResources.drawable.ic_audio_placeholder)
                .transform(CenterCrop(), RoundedCorners(20))

            Glide.with(imgAudio)
                .load(ApplicationUtils.getMediaStoreAlbumCoverUri(item.albumId))
                .apply(options)
                .into(imgAudio)
        }
        holder.binding.root.setOnClickListener {
            // The position is read at click time rather than captured at bind time, because rows
            // may have moved since binding. NO_POSITION means the row is no longer laid out.
            val currentPosition = holder.adapterPosition
            if (currentPosition != RecyclerView.NO_POSITION) {
                MusicPlayerRemote.playSongAt(currentPosition)
            }
            // Every row is redrawn, even when no song was played.
            notifyDataSetChanged()
        }
    }

    override fun getItemCount(): Int {
        return songs.size
    }

    fun setData(songs: List<Song>) {
        this.songs.clear()
        this.songs.addAll(songs)
        notifyDataSetChanged()
    }

    inner class ViewHolder(val binding: ItemAudioQueueBinding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * The two entries are swapped, not shifted. For example, moveItem(0, 2) on [A, B, C] gives [C,
     * B, A].
     */
    fun moveItem(oldPos: Int, newPos: Int) {
        val song = songs[oldPos]
        songs[oldPos] = songs[newPos]
        songs[newPos] = song
    }
}

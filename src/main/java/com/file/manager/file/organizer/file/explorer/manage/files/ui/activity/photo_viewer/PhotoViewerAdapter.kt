/*
 * Shows image sources given as strings in a RecyclerView, loading each into its row's ImageView
 * with Glide and reporting taps to the owner. Rows are compared by a shared diff callback, and
 * each tap hands the row's string and position to the callback.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.photo_viewer

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.signature.ObjectKey
import com.file.manager.file.organizer.file.explorer.manage.files.core.helper.getDiffUtilCallBack
import com.file.manager.file.organizer.file.explorer.manage.files.databinding.ItemPhotoViewerBinding

class PhotoViewerAdapter(
    val callback:(String,Int) -> Unit
) : ListAdapter<String, PhotoViewerAdapter.ViewHolder>(getDiffUtilCallBack()) {
    inner class ViewHolder(val binding: ItemPhotoViewerBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding =
            ItemPhotoViewerBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        val binding = holder.binding
        // The item string is added to Glide's cache key. ARGB_8888 keeps full colour depth, and
        // RESOURCE stores only the decoded, resized result on disk.
        val requestOtion = RequestOptions()
            .signature(ObjectKey(item))
            .format(DecodeFormat.PREFER_ARGB_8888)
            .priority(Priority.IMMEDIATE)
            .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
            .fitCenter()

        Glide.with(binding.root.context)
            .load(item)
            .apply(requestOtion)
            .into(binding.imageViewer)

        binding.root.setOnClickListener {
            // The position passed is the one captured at this bind, not re-read at click time.
            callback(item,position)
        }
    }
}

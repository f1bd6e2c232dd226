/*
 * Binds an installed-app model into a row that shows its name, package name and circle-cropped
 * icon. The isSelected argument only toggles the overlay named view, while the selection image
 * follows the model's own isSelected flag. updateView redraws just that image. Taps, long presses
 * and selection taps report layoutPosition and this holder to the listener.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.ui.view_holder.app

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.file.manager.file.organizer.file.explorer.manage.files.R
import com.file.manager.file.organizer.file.explorer.manage.files.core.base.BaseModel
import com.file.manager.file.organizer.file.explorer.manage.files.core.base.MultiBaseViewHolder
import com.file.manager.file.organizer.file.explorer.manage.files.core.listener.OnItemClickListeners
import com.file.manager.file.organizer.file.explorer.manage.files.databinding.ItemApplicationBinding
import com.file.manager.file.organizer.file.explorer.manage.files.domain.model.App
import com.simplemobiletools.commons.extensions.beGone
import com.simplemobiletools.commons.extensions.beVisible

class ApplicationViewHolder(
    private val onItemClickListeners: OnItemClickListeners<in Int>,
    private val binding: ItemApplicationBinding
) : MultiBaseViewHolder(binding) {
    override fun bind(baseModel: BaseModel, isSelected: Boolean) {
        if (baseModel is App) {
            binding.apply {
                // The more button is hidden on every bind. The overlay is reset to gone so that a
                // recycled row drops the previous item's state.
                imgMore.beGone()
                view.beGone()
                if (isSelected) {
                    view.beVisible()
                }
                // Unlike the APK holders, this load gives no placeholder.
                Glide.with(imgIcon)
                    .load(baseModel.icon)
                    .apply(RequestOptions.bitmapTransform(CircleCrop()))
                    .into(imgIcon)
                txtTitle.text = baseModel.name
                txtDate.text = baseModel.packageName
                if (baseModel.isSelected) imgSelection.setImageResource(R.drawable.ic_selected)
                else imgSelection.setImageResource(R.drawable.ic_un_selected)

                root.setOnClickListener { onItemClickListeners.onItemClick(layoutPosition, this@ApplicationViewHolder) }
                root.setOnLongClickListener {
                    onItemClickListeners.onLongClick(layoutPosition, this@ApplicationViewHolder)
                    // Returning true marks the long press as handled, so the click listener is not
                    // also run.
                    true
                }
                imgSelection.setOnClickListener { onItemClickListeners.onSelectionClick(layoutPosition, this@ApplicationViewHolder) }
                imgMore.setOnClickListener { onItemClickListeners.onMenuClick(layoutPosition, it) }
            }
        }
    }

    override fun updateView(isSelected: Boolean) {
        // Used for a partial refresh; the text, icon and listeners from the last bind stay in
        // place.
        binding.apply { if (isSelected) imgSelection.setImageResource(R.drawable.ic_selected) else imgSelection.setImageResource(R.drawable.ic_un_selected) }
    }
}

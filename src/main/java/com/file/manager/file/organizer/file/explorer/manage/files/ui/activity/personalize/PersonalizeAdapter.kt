/*
 * Shows each PersonalizeTypes entry as a card and keeps up to five chosen entries in the public
 * selected list, which the activity reads on save. Tapping a card toggles it, reports the new
 * count through the callback and rebinds every row, so the card styles match the selection.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.personalize

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.file.manager.file.organizer.file.explorer.manage.files.AppResources
import com.file.manager.file.organizer.file.explorer.manage.files.core.base.BaseAdapter
import com.file.manager.file.organizer.file.explorer.manage.files.core.base.BaseViewHolder
import com.file.manager.file.organizer.file.explorer.manage.files.core.enums.PersonalizeTypes
import com.file.manager.file.organizer.file.explorer.manage.files.core.extensions.asColor
import com.file.manager.file.organizer.file.explorer.manage.files.databinding.ItemPersonalizeBinding

class PersonalizeAdapter(private val callback: (selected: Int) -> Unit) :
    BaseAdapter<List<PersonalizeTypes>, PersonalizeTypes>() {

    /**
     * Holds entries in tap order. Each type appears at most once because membership is checked
     * before adding.
     */
    val selected = arrayListOf<PersonalizeTypes>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ItemPersonalizeBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            .let { ViewHolder(it) }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ViewHolder).bind(dataList[position])
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    /**
     * Replaces the rows but leaves selected untouched, so earlier picks survive a reload.
     */
    override fun setData(storage: List<PersonalizeTypes>) {
        dataList.clear()
        dataList.addAll(storage)
        notifyDataSetChanged()
    }

    inner class ViewHolder(private val binding: ItemPersonalizeBinding) :
        BaseViewHolder<PersonalizeTypes>(binding) {
        override fun bind(baseModel: PersonalizeTypes) {
            binding.imgIcon.setImageResource(baseModel.icon)
            binding.txtTitle.text = binding.root.context.getString(baseModel.title)
            // Colours are set in both branches because a recycled view keeps the previous row's
            // styling.
            if (selected.contains(baseModel)) {
                binding.root.apply {
                    strokeColor = AppResources.color.primary_color.asColor(binding.root.context)
                    setCardBackgroundColor(Color.parseColor("#E8EFFD"))
                }
            } else {
                binding.root.apply {
                    strokeColor =
                        AppResources.color.transparent.asColor(binding.root.context)
                    setCardBackgroundColor(
                        Color.parseColor("#F5F5F5")
                    )
                }
            }
            // Toggle selection, allowing at most five selected items
            binding.root.setOnClickListener {
                if (selected.contains(baseModel)) {
                    selected.remove(baseModel)
                } else {
                    // At the cap, a tap on an unselected card is ignored, but the callback still
                    // fires with 5.
                    if (selected.size < 5)
                        selected.add(baseModel)
                }
                callback.invoke(selected.size)
                // The full rebind repaints the tapped card and attaches a fresh click listener to
                // every row.
                notifyDataSetChanged()
            }
        }
    }
}

/*
 * Shows recently used files as cards in a RecyclerView, each styled by its file type. The owner
 * hands a full list to setData, which replaces the adapter's contents and redraws it. Each
 * ViewHolder then resets its shared views and picks a layout for image, video, audio, document or
 * other files. Taps go back to the HomeListener given in the constructor.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.ui.fragment.main.home.recent

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.file.manager.file.organizer.file.explorer.manage.files.R
import com.file.manager.file.organizer.file.explorer.manage.files.core.base.BaseAdapter
import com.file.manager.file.organizer.file.explorer.manage.files.core.base.BaseViewHolder
import com.file.manager.file.organizer.file.explorer.manage.files.core.enums.DocumentTypes
import com.file.manager.file.organizer.file.explorer.manage.files.core.enums.FileType
import com.file.manager.file.organizer.file.explorer.manage.files.core.extensions.getDocType
import com.file.manager.file.organizer.file.explorer.manage.files.core.listener.HomeListener
import com.file.manager.file.organizer.file.explorer.manage.files.databinding.ItemRecentInnerBinding
import com.file.manager.file.organizer.file.explorer.manage.files.domain.model.Recent
import com.simplemobiletools.commons.extensions.beGone
import com.simplemobiletools.commons.extensions.beVisible

class RecentAdapter(private val homeListener: HomeListener) : BaseAdapter<List<Recent>, Recent>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val bind = ItemRecentInnerBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(bind)
    }

    /**
     * The cast holds because there is one view type and onCreateViewHolder is the only place
     * holders are made.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ViewHolder).bind(dataList[position])
    }

    override fun getItemCount(): Int = dataList.size

    /**
     * Replaces the whole list rather than merging, so an empty list clears the display.
     * notifyDataSetChanged rebinds every visible row because no per-item change is tracked.
     */
    override fun setData(storage: List<Recent>) {
        dataList.clear()
        dataList.addAll(storage)
        notifyDataSetChanged()
    }

    inner class ViewHolder(private val binding: ItemRecentInnerBinding) : BaseViewHolder<Recent>(binding) {

        /**
         * Read once when the holder is created, before any bind recolours the card. Image, video
         * and other rows use it to restore the layout's own colour after the holder was reused for
         * an audio or document row.
         */
        private val defaultCardColor = binding.root.cardBackgroundColor

        override fun bind(baseModel: Recent) {
            binding.txtTitle.text = baseModel.name
            binding.txtTit.text = baseModel.name
            // Holders are recycled, so the icon and type label are hidden first. Only the audio
            // and document branches show them again.
            binding.imgIcon.beGone()
            binding.txtTypeLbl.beGone()

            // The listener is reset on each bind so a reused holder reports the item it shows now,
            // not an earlier one.
            binding.root.setOnClickListener {
                homeListener.onRecentClick(baseModel)
            }

            // Every branch sets both imageVideoLayout and otherLayout, so whichever one a previous
            // bind showed is switched off.
            when (baseModel.type) {
                FileType.IMAGE -> {
                    binding.imageVideoLayout.beVisible()
                    binding.otherLayout.beGone()
                    binding.imgPlay.beGone()
                    binding.root.setCardBackgroundColor(defaultCardColor)
                    Glide.with(binding.imgThumbnail).load(baseModel.path).into(binding.imgThumbnail)
                }

                FileType.VIDEO -> {
                    binding.imageVideoLayout.beVisible()
                    binding.otherLayout.beGone()
                    binding.imgPlay.beVisible()
                    binding.root.setCardBackgroundColor(defaultCardColor)
                    Glide.with(binding.imgThumbnail).load(baseModel.path).into(binding.imgThumbnail)
                }

                FileType.AUDIO -> {
                    binding.imageVideoLayout.beGone()
                    binding.otherLayout.beVisible()
                    binding.imgIcon.beVisible()
                    binding.imgIcon.setImageResource(R.drawable.ic_recent_audio)
                    binding.root.setCardBackgroundColor(Color.parseColor("#12FF9133"))
                }

                FileType.DOCUMENT -> {
                    // The path's document type decides the label text and both colours. For
                    // example, a path that getDocType maps to DocumentTypes.PDF gets the label
                    // text PDF and the PDF entries in both colour tables below.
                    val docType = baseModel.path.getDocType()
                    binding.imageVideoLayout.beGone()
                    binding.otherLayout.beVisible()
                    binding.imgIcon.beGone()
                    binding.txtTypeLbl.beVisible()
                    binding.txtTypeLbl.text = docType.name
                    binding.imgIcon.setImageResource(docType.icon)
                    binding.txtTypeLbl.setTextColor(
                        when (docType) {
                            DocumentTypes.PDF -> Color.parseColor("#E6102A")
                            DocumentTypes.DOCX -> Color.parseColor("#3B7DED")
                            DocumentTypes.XLSX -> Color.parseColor("#4CAF50")
                            else -> Color.parseColor("#98BBF6")
                        }
                    )
                    // Each background entry reuses its text colour's six hex digits behind a
                    // leading alpha byte, so the card tint matches its label. Any type other than
                    // PDF, DOCX or XLSX falls through to the shared else value.
                    binding.root.setCardBackgroundColor(
                        when (docType) {
                            DocumentTypes.PDF -> Color.parseColor("#12E6102A")
                            DocumentTypes.DOCX -> Color.parseColor("#123B7DED")
                            DocumentTypes.XLSX -> Color.parseColor("#124CAF50")
                            else -> Color.parseColor("#1298BBF6")
                        }
                    )
                }

                else -> {
                    // Other types show only the generic layout with the default card colour. The
                    // icon and label stay hidden from the reset at the top of bind.
                    binding.imageVideoLayout.beGone()
                    binding.otherLayout.beVisible()
                    binding.root.setCardBackgroundColor(defaultCardColor)
                }
            }
        }

    }
}

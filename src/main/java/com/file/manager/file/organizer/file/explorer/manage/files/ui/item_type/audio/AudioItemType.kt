/*
 * Wraps a nullable BaseModel as an audio item that can bind to a list, duration or grid audio view
 * holder, reporting the AUDIO ordinal as its type. The caller's selection flag is passed through
 * unchanged to whichever holder matches.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.ui.item_type.audio

import androidx.recyclerview.widget.RecyclerView

import com.file.manager.file.organizer.file.explorer.manage.files.core.base.BaseModel
import com.file.manager.file.organizer.file.explorer.manage.files.core.base.MultiBaseItem
import com.file.manager.file.organizer.file.explorer.manage.files.core.enums.ItemType
import com.file.manager.file.organizer.file.explorer.manage.files.ui.view_holder.audio.AudioDurationViewHolder
import com.file.manager.file.organizer.file.explorer.manage.files.ui.view_holder.audio.AudioGridViewHolder
import com.file.manager.file.organizer.file.explorer.manage.files.ui.view_holder.audio.AudioListViewHolder

class AudioItemType(
    override var baseModel: BaseModel?,
    override var isSelectable: Boolean? = true
) : MultiBaseItem() {

    override fun itemType(): Int = ItemType.AUDIO.ordinal

    /**
     * The three type checks are separate ifs rather than else branches, so each is tested; with a
     * null model or any other holder type nothing is bound.
     */
    override fun bind(holder: RecyclerView.ViewHolder, position: Int, isSelectionEnable: Boolean) {
        if (holder is AudioListViewHolder) {
            baseModel?.let { holder.bind(it, isSelectionEnable) }
        }
        if (holder is AudioDurationViewHolder) {
            baseModel?.let { holder.bind(it,isSelectionEnable) }
        }
        if (holder is AudioGridViewHolder){
            baseModel?.let { holder.bind(it, isSelectionEnable) }
        }
    }

}

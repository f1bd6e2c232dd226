/*
 * Shows the saved connections as RecyclerView rows: setData replaces the whole list and redraws
 * it, onCreateViewHolder inflates one item layout per row, and onBindViewHolder hands that row's
 * entity to its holder. The holder fills in the title, the server text and an icon chosen by
 * provider type. It sends taps on the row to onClick and taps on the more button to onMoreClick,
 * each with that row's entity.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.ui.fragment.ftp_connection.connections

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.melvalio.example.ftp_client.core.enums.Provider
import com.melvalio.example.ftp_client.data.local.entity.ConnectionEntity
import com.file.manager.file.organizer.file.explorer.manage.files.AppResources
import com.file.manager.file.organizer.file.explorer.manage.files.core.base.BaseAdapter
import com.file.manager.file.organizer.file.explorer.manage.files.core.base.BaseViewHolder
import com.file.manager.file.organizer.file.explorer.manage.files.databinding.ItemConnectionBinding

class ConnectionsAdapter(
    private val onClick: (connection: ConnectionEntity) -> Unit,
    private val onMoreClick: (connection: ConnectionEntity) -> Unit
) :
        BaseAdapter<List<ConnectionEntity>, ConnectionEntity>() {
    /**
     * Copies the given entries into dataList instead of keeping the caller's list, then asks for a
     * full refresh; an empty list clears every row.
     */
    override fun setData(storage: List<ConnectionEntity>) {
        dataList.clear()
        dataList.addAll(storage)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
    ): ViewHolder {
        val binding =
                ItemConnectionBinding.inflate(
                        LayoutInflater.from(parent.context), parent, false
                )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(
            holder: RecyclerView.ViewHolder,
            position: Int
    ) {
        // The cast holds because onCreateViewHolder only returns this ViewHolder type; a holder of
        // any other type would throw ClassCastException.
        with(holder as ViewHolder) {
            bind(dataList[position])
        }
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    inner class ViewHolder(private val binding: ItemConnectionBinding) :
            BaseViewHolder<ConnectionEntity>(binding) {

        override fun bind(baseModel: ConnectionEntity) {
            binding.txtTitle.text = baseModel.title
            binding.txtDesc.text = baseModel.server
            // The when has no else branch, so as an expression it must cover every Provider value,
            // and a new provider will not compile until it gets an icon here.
            binding.imgIcon.setImageResource(
                    when (baseModel.type) {
                        Provider.FTP -> AppResources.drawable.ic_server_ftp
                        Provider.FTPS -> AppResources.drawable.ic_server_ftps
                        Provider.SFTP -> AppResources.drawable.ic_server_sftp
                    }
            )
            // Listeners are set again on each bind, so a recycled holder reports the entity it
            // shows now and not the one it was first bound to.
            binding.root.setOnClickListener {
                onClick(baseModel)
            }
            binding.btnMore.setOnClickListener {
                onMoreClick(baseModel)
            }
        }

    }
}

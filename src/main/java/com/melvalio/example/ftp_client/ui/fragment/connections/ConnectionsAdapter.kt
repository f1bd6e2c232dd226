/*
 * Shows connections in a RecyclerView, one row per entity, forwarding row taps to onClick and
 * edit-button taps to onEdit. Data arrives through setData, which replaces the whole list and
 * redraws every row.
 */
package com.melvalio.example.ftp_client.ui.fragment.connections

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.melvalio.example.ftp_client.core.base.BaseAdapter
import com.melvalio.example.ftp_client.core.base.BaseViewHolder
import com.melvalio.example.ftp_client.data.local.entity.ConnectionEntity
import com.melvalio.example.ftp_client.databinding.ItemConnectionBinding

class ConnectionsAdapter(
    private val onClick: (ConnectionEntity) -> Unit,
    private val onEdit: (ConnectionEntity) -> Unit
) : BaseAdapter() {
    override fun setData(t: Any?) {
        // Only the List type survives erasure, so a non-List fails here, while a wrong element
        // type fails later in onBindViewHolder's cast.
        setData(t as List<ConnectionEntity>)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding =
            ItemConnectionBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val binding = holder as ViewHolder
        binding.bind(dataList[position] as ConnectionEntity)
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    /**
     * Clearing first means an empty list leaves no rows; notifyDataSetChanged rebinds every row
     * without change animations.
     */
    fun setData(storage: List<ConnectionEntity>) {
        dataList.clear()
        dataList.addAll(storage)
        notifyDataSetChanged()
    }

    inner class ViewHolder(private val binding: ItemConnectionBinding) :
        BaseViewHolder<ConnectionEntity>(binding) {
        /**
         * Listeners are set again on every bind, so a recycled row reports the entity it currently
         * shows.
         */
        override fun bind(baseModel: ConnectionEntity) {
            binding.txtConnection.text = baseModel.title
            binding.root.setOnClickListener {
                onClick.invoke(baseModel)
            }
            binding.btnEdit.setOnClickListener {
                onEdit.invoke(baseModel)
            }
        }
    }

}

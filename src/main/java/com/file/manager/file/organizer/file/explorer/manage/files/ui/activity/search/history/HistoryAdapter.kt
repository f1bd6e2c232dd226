/*
 * Shows saved search strings as rows and reports taps back through the two constructor lambdas.
 * setData swaps in a whole new list. Each row's delete icon edits that same dataList in place,
 * redraws, and only then calls onRemove, so the rows already lack the string when the caller hears
 * of it.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.search.history

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.file.manager.file.organizer.file.explorer.manage.files.core.base.BaseAdapter
import com.file.manager.file.organizer.file.explorer.manage.files.core.base.BaseViewHolder
import com.file.manager.file.organizer.file.explorer.manage.files.databinding.ItemSearchHistoryBinding

/** Past search queries: tapping one calls onClick, its delete icon drops the row and calls onRemove. */
class HistoryAdapter(
    private val onClick: (String) -> Unit,
    private val onRemove: (String) -> Unit
) : BaseAdapter<List<String>, String>() {

    /**
     * Replaces rather than appends, so an empty list clears every row.
     */
    override fun setData(storage: List<String>) {
        dataList.clear()
        dataList.addAll(storage)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(ItemSearchHistoryBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) = (holder as ViewHolder).bind(dataList[position])

    override fun getItemCount() = dataList.size

    inner class ViewHolder(private val binding: ItemSearchHistoryBinding) : BaseViewHolder<String>(binding) {
        override fun bind(baseModel: String) {
            binding.txtName.text = baseModel
            binding.root.setOnClickListener { onClick(baseModel) }
            binding.imgSearchDel.setOnClickListener {
                // remove drops only the first equal string, so a duplicated query keeps its other
                // rows.
                dataList.remove(baseModel)
                notifyDataSetChanged()
                onRemove(baseModel)
            }
        }
    }
}

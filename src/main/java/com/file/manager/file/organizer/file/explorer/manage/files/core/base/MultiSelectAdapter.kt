/*
 * Holds a RecyclerView adapter's rows in dataList, or in filterList when that list is non-empty,
 * and tracks multi-selection through the isSelected flag of each row's baseModel. Subclasses fill
 * the rows through setData. selectUnselect handles a tap and does nothing until isSelectionEnable
 * is true, which selectAll and enableSelection set. The code treats each header row as followed by
 * header.count rows of its group: toggling a header sets the whole group, and toggling a file row
 * recomputes its header from whether every row of that group is selected. Bulk changes end with
 * notifyDataSetChanged so bound views redraw.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.core.base

import android.widget.Filter
import android.widget.Filterable

import androidx.recyclerview.widget.RecyclerView

import com.file.manager.file.organizer.file.explorer.manage.files.core.enums.HeaderType
import com.file.manager.file.organizer.file.explorer.manage.files.core.extensions.isValidIndex
import com.file.manager.file.organizer.file.explorer.manage.files.core.utils.ApplicationUtils
import com.file.manager.file.organizer.file.explorer.manage.files.domain.model.Header
import com.file.manager.file.organizer.file.explorer.manage.files.domain.model.Storage
import com.file.manager.file.organizer.file.explorer.manage.files.ui.item_type.HeaderItem
import com.file.manager.file.organizer.file.explorer.manage.files.ui.view_holder.HeaderViewHolder

import java.io.File

abstract class MultiSelectAdapter<T> : RecyclerView.Adapter<MultiBaseViewHolder>(), Filterable {

    /**
     * The JvmName on the getter stops the property's generated getter from clashing on the JVM
     * with the explicit getDataList() function below, which has the same signature.
     */
    @get:JvmName("dataListOf")
    val dataList = ArrayList<MultiBaseItem>()
    fun getDataList() = dataList
    /**
     * When non-null and non-empty, filterList takes precedence over dataList in most lookup and
     * selection methods. Null and empty both mean no filter is active.
     */
    var filterList: ArrayList<MultiBaseItem>? = null
    var isSelectionEnable = false

    /**
     * Returns null, so this class does no filtering itself; filterList has to be filled from
     * outside or by an override.
     */
    override fun getFilter(): Filter? {
        return null
    }

    /**
     * Tries filterList first and falls back to dataList when filterList is null or fails the
     * isValidIndex check for position. Returns null when neither list passes the check.
     */
    open fun getItem(position: Int): MultiBaseItem? {
        return if (filterList?.isValidIndex(position) == true) filterList?.get(position)
        else if (dataList.isValidIndex(position)) dataList?.get(position)
        else null
    }

    abstract fun setData(items: T)


    /**
     * Collects, in list order, the baseModel of each selectable non-header row whose isSelected is
     * true. Rows with a null baseModel are skipped, and the result is empty when nothing is
     * selected.
     */
    open fun getSelectedItems(): List<BaseModel> {
        val itemList = ArrayList<BaseModel>()

        // An empty filterList falls back to dataList, as in the other methods.
        if (!filterList.isNullOrEmpty()) {
            filterList!!.forEach { item ->
                if (item !is HeaderItem) {
                    if (item.isSelectable == true && item.baseModel != null && item.baseModel?.isSelected == true) {
                        itemList.add(item.baseModel!!)
                    }
                }
            }
        } else {
            dataList.forEach { item ->
                if (item !is HeaderItem) {
                    if (item.isSelectable == true && item.baseModel != null && item.baseModel?.isSelected == true) {
                        itemList.add(item.baseModel!!)
                    }
                }
            }
        }
        return itemList


    }

    /**
     * A HeaderViewHolder toggles its group only when the row at position is a HeaderItem. Any
     * other holder toggles one row. headerType only matters for file rows, where it decides how
     * their header is found.
     */
    fun selectUnselect(position: Int, holder: MultiBaseViewHolder, headerType: HeaderType = HeaderType.DATE) {
        if (isSelectionEnable) {
            if (holder is HeaderViewHolder) {
                val item=getItem(position)
                if(item is HeaderItem){
                    selectUnSelectHeader(position, holder, item)
                }

            } else {
                selectUnSelectItem(position, holder, headerType)
            }
        }
    }

    /**
     * Flips the header's own flag, then copies the new flag to the count rows after it and redraws
     * them. Example: a header at position 4 with count 3 sets rows 5, 6 and 7 and notifies the
     * range starting at 5 with length 3.
     */
    private fun selectUnSelectHeader(position: Int, holder: HeaderViewHolder, item: HeaderItem) {
        if (!filterList.isNullOrEmpty()) {
            filterList!![position].baseModel?.isSelected = !filterList!![position].baseModel?.isSelected!!
            holder.updateView(filterList!![position].baseModel?.isSelected!!)
            // Apply the header's new state to every item of its group
            (item.baseModel as Header).let { header: Header ->
                val size = header.count
                val start = position + 1
                val end = position + size
                for (i in start..end) {
                    filterList!![i].baseModel?.isSelected = filterList!![position].baseModel?.isSelected!!
                }
                notifyItemRangeChanged(start, header.count)

            }
        } else if (!dataList.isNullOrEmpty()) {
            dataList[position].baseModel?.isSelected = !dataList[position].baseModel?.isSelected!!
            holder.updateView(dataList[position].baseModel?.isSelected!!)
            (item.baseModel as Header).let { header: Header ->
                val size = header.count
                val start = position + 1
                val end = position + size
                for (i in start..end) {
                    dataList[i].baseModel?.isSelected = dataList[position].baseModel?.isSelected!!
                }
                notifyItemRangeChanged(start, header.count)

            }
        }
    }

    /**
     * The dataList branch runs only when filterList is empty.
     */
    private fun selectUnSelectItem(position: Int, holder: MultiBaseViewHolder, headerType: HeaderType) {
        // Set once the filtered row has been toggled. In the filtered path no header row is
        // refreshed.
        var ignoreHeaderUpdate = false
        if (filterList != null && !filterList.isNullOrEmpty()) {
            if (filterList!![position].isSelectable == true) {
                filterList!![position].baseModel?.isSelected = !filterList!![position].baseModel?.isSelected!!
                holder.updateView(filterList!![position].baseModel?.isSelected!!)
                ignoreHeaderUpdate = true
            }
        }
        if (!ignoreHeaderUpdate && filterList.isNullOrEmpty() && dataList != null && !dataList.isNullOrEmpty() && dataList[position].isSelectable == true) {
            when (val item = dataList[position].baseModel) {
                is BaseDocumentFile -> {
                    dataList[position].baseModel?.isSelected = !dataList[position].baseModel?.isSelected!!
                    // Find the header of the group this file belongs to and refresh its state
                    val header: HeaderItem = when (headerType) {
                        HeaderType.DATE -> {
                            // For DATE grouping, the header key is the day of the file's
                            // last-modified time, as returned by ApplicationUtils.getDayFromDate.
                            val date = ApplicationUtils.getDayFromDate((File(item.path ?: "")).lastModified(), 1)
                            HeaderItem(Header(date), true)

                        }

                        else -> {
                            // Any other header type groups by folderName, and a null folderName
                            // becomes an empty name.
                            HeaderItem(Header(item.folderName
                                ?: ""), true)

                        }
                    }
                    // contains and indexOf compare the freshly built HeaderItem with the rows
                    // through equals. The header is refreshed only if such an equal row exists in
                    // dataList; otherwise nothing else is redrawn.
                    if (dataList.contains(header)) {
                        val index = dataList.indexOf(header)
                        val headerItem = dataList[index] as HeaderItem
                        // The header is marked selected only when every row of its group is
                        // selected. Unselecting one file therefore clears it, and selecting the
                        // last unselected file sets it.
                        headerItem.baseModel?.isSelected = isSelectionInRange(index)
                        notifyItemChanged(index)
                    }

                }

                is Storage -> {
                    // Storage rows, like the else branch, only flip their own flag and refresh no
                    // header.
                    dataList[position].baseModel?.isSelected = !dataList[position].baseModel?.isSelected!!
                }

                else -> {
                    dataList[position].baseModel?.isSelected = !dataList[position].baseModel?.isSelected!!
                }
            }
            // Runs for every model type, after the toggle, so the tapped row always shows its new
            // state.
            holder.updateView(dataList[position].baseModel?.isSelected!!)

        }

    }

    /**
     * Reads filterList when it is non-empty. A count of 0 gives an empty range and returns true.
     */
    private fun isSelectionInRange(index: Int): Boolean {
        if (!filterList.isNullOrEmpty()) {
            val item = filterList!![index] as HeaderItem
            val start = index + 1
            val size = (item.baseModel as Header).count
            val end = index + size
            for (i in start..end) {
                if (filterList!![i].baseModel?.isSelected!!) {
                    continue
                } else {
                    return false
                }
            }
            return true
        } else if (!dataList.isNullOrEmpty()) {
            val item = dataList[index] as HeaderItem
            val start = index + 1
            val size = (item.baseModel as Header).count
            val end = index + size
            for (i in start..end) {
                if (dataList[i].baseModel?.isSelected!!) {
                    continue
                } else {
                    return false
                }
            }
            return true
        }
        // Reached only when both lists are null or empty.
        return false

    }

    /**
     * Turns selection mode on and marks every row whose isSelectable is true in the active list,
     * then redraws all rows.
     */
    open fun selectAll() {
        isSelectionEnable = true
        if (!filterList.isNullOrEmpty()) {
            filterList!!.forEach { item ->
                if (item.isSelectable == true) {
                    item?.baseModel?.isSelected = true
                }
            }
        } else if (!dataList.isNullOrEmpty()) {
            dataList!!.forEach { item ->
                if (item.isSelectable == true) {
                    item?.baseModel?.isSelected = true
                }
            }
        }
        notifyDataSetChanged()
    }

    /**
     * Unlike selectAll, this leaves isSelectionEnable unchanged, so selection mode stays on.
     */
    open fun unSelectAll() {
        if (filterList != null && !filterList.isNullOrEmpty()) {
            filterList!!.forEach { item ->
                if (item.isSelectable == true) {
                    item?.baseModel?.isSelected = false
                }
            }
        } else if (dataList != null && !dataList.isNullOrEmpty()) {
            dataList!!.forEach { item ->
                if (item.isSelectable == true) {
                    item?.baseModel?.isSelected = false
                }
            }
        }
        notifyDataSetChanged()
    }

    open fun clearSelection() {

        unSelectAll()
    }

    open fun enableSelection() {
        isSelectionEnable = true
        notifyDataSetChanged()
    }

    /**
     * The mode is switched off before the flags are cleared. The notifyDataSetChanged in
     * unSelectAll then redraws the rows with selection mode already off.
     */
    open fun disableSelection() {
        isSelectionEnable = false
        clearSelection()
    }

    /**
     * Always works on dataList, even when a filter is active. It neither updates headers nor
     * notifies the adapter, so the caller has to trigger the redraw.
     */
    fun selectUnSelectPosition(position: Int) {
        val item = dataList[position]
        if (item.isSelectable == true) {
            item.baseModel?.isSelected = !item.baseModel?.isSelected!!
        }
    }


}

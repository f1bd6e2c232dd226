/*
 * Base RecyclerView adapter that keeps a full dataList and an optional filterList, which getItem
 * reads in preference to dataList. Subclasses load data through setData.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.core.base

import android.widget.Filter
import android.widget.Filterable
import androidx.recyclerview.widget.RecyclerView

abstract class BaseAdapter<T, LIST> : RecyclerView.Adapter<RecyclerView.ViewHolder>(),
    Filterable {

    var filterList: ArrayList<LIST>? = null
    /**
     * The getter is renamed on the JVM so it does not clash with the explicit getDataList
     * function.
     */
    @get:JvmName("dataListOf")
    val dataList = arrayListOf<LIST>()
    fun getDataList() = dataList

    abstract fun setData(storage: T)

    /**
     * Once filterList is non-null it is used even when empty, so positions must index the filtered
     * list.
     */
    open fun getItem(position: Int): LIST {
        return filterList?.get(position) ?: dataList[position]
    }

    override fun getFilter(): Filter? {
        return null
    }

}

package com.melvalio.example.ftp_client.core.base

import android.widget.Filter
import android.widget.Filterable
import androidx.recyclerview.widget.RecyclerView
import java.util.ArrayList

abstract class BaseAdapter<T, LIST> : RecyclerView.Adapter<RecyclerView.ViewHolder>(), Filterable {
    val dataList = ArrayList<LIST>()
    var filterList: ArrayList<LIST>? = null

    /**
     * @param position takes position and returns the current object in the list
     */
    open fun getItem(position: Int): LIST {
        // A non-null filterList takes precedence, so positions index the filtered list; an
        // out-of-range position throws.
        return filterList?.get(position) ?: dataList[position]
    }

    /**
     * @param storage data handed to the adapter
     */
    abstract fun setData(storage: T?)

    /**
     * Returns null, so filtering is off unless a subclass overrides this.
     */
    override fun getFilter(): Filter? {
        return null
    }
}

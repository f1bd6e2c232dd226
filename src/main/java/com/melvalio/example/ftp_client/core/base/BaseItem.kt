/*
 * Recycler list item contract that reports its view type and binds into a holder.
 */
package com.melvalio.example.ftp_client.core.base

import androidx.recyclerview.widget.RecyclerView

abstract class BaseItem {
    abstract fun itemType(): Int
    abstract fun bind(holder: RecyclerView.ViewHolder, position: Int)
}

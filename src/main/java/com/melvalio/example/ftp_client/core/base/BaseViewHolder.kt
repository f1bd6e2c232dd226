/*
 * View holder built on a binding's root view; subclasses bind a model that may be null.
 */
package com.melvalio.example.ftp_client.core.base

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

abstract class BaseViewHolder<T>(binding: ViewBinding) : RecyclerView.ViewHolder(binding.root) {
    abstract fun bind(baseModel: T?)
}

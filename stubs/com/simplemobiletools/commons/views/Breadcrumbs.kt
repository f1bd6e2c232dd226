// Stand-in for simplemobiletools-commons: views/Breadcrumbs.kt. Shows a path as tappable parts; the first
// part is the volume (or "/"), and a tap reports the part's index to the listener.
package com.simplemobiletools.commons.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import com.simplemobiletools.commons.R
import com.simplemobiletools.commons.databinding.ItemBreadcrumbBinding
import com.simplemobiletools.commons.databinding.ItemBreadcrumbFirstBinding
import com.simplemobiletools.commons.extensions.baseConfig
import com.simplemobiletools.commons.models.FileDirItem

class Breadcrumbs @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : HorizontalScrollView(context, attrs) {
    private val itemsLayout = LinearLayout(context)
    private val items = ArrayList<FileDirItem>()

    var listener: BreadcrumbsListener? = null
        @JvmName("assignListener") set

    val itemCount: Int @JvmName("itemCountOf") get() = items.size

    val lastItem: FileDirItem @JvmName("lastItemOf") get() = items.last()

    init {
        isHorizontalScrollBarEnabled = false
        addView(itemsLayout, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT))
    }

    fun setListener(listener: BreadcrumbsListener?) {
        this.listener = listener
    }

    fun setBreadcrumb(fullPath: String) {
        val config = context.baseConfig
        val base = listOf(config.internalStoragePath, config.sdCardPath, config.OTGPath)
            .firstOrNull { it.isNotEmpty() && (fullPath == it || fullPath.startsWith("$it/")) } ?: ""
        val label = when (base) {
            "" -> "/"
            config.internalStoragePath -> context.getString(R.string.internal_storage)
            config.sdCardPath -> context.getString(R.string.sd_card)
            else -> context.getString(R.string.usb)
        }
        items.clear()
        itemsLayout.removeAllViews()
        addBreadcrumb(FileDirItem("$base/", label, true))
        var current = base
        fullPath.removePrefix(base).split('/').filter { it.isNotEmpty() }.forEach {
            current += "/$it"
            addBreadcrumb(FileDirItem("$current/", it, true))
        }
        post { fullScroll(FOCUS_RIGHT) }
    }

    private fun addBreadcrumb(item: FileDirItem) {
        val index = items.size
        val inflater = LayoutInflater.from(context)
        val view = if (index == 0) {
            ItemBreadcrumbFirstBinding.inflate(inflater, itemsLayout, false).also { it.breadcrumbText.text = item.name }.root
        } else {
            ItemBreadcrumbBinding.inflate(inflater, itemsLayout, false).also { it.breadcrumbText.text = "> ${item.name}" }.root
        }
        view.setOnClickListener { listener?.breadcrumbClicked(index) }
        items.add(item)
        itemsLayout.addView(view)
    }

    fun removeBreadcrumb() {
        items.removeAt(items.lastIndex)
        itemsLayout.removeViewAt(itemsLayout.childCount - 1)
    }

    fun getItem(index: Int) = items[index]

    fun getItemCount() = items.size

    fun getLastItem() = items.last()

    interface BreadcrumbsListener {
        fun breadcrumbClicked(id: Int)
    }
}

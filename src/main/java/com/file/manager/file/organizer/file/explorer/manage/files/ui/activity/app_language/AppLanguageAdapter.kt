/*
 * Shows a list of languages as selectable cards where only one row is marked at a time. The
 * adapter keeps the chosen row as a position index in `selected`, and each view holder compares
 * its own layout position with it to decide whether to draw the checked or unchecked style. A tap
 * moves `selected`, asks the list to rebind the old and new rows so both restyle, and then runs
 * the optional callback.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.app_language

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.file.manager.file.organizer.file.explorer.manage.files.AppResources
import com.file.manager.file.organizer.file.explorer.manage.files.core.base.BaseAdapter
import com.file.manager.file.organizer.file.explorer.manage.files.core.base.BaseViewHolder
import com.file.manager.file.organizer.file.explorer.manage.files.core.extensions.asColor
import com.file.manager.file.organizer.file.explorer.manage.files.databinding.ItemAppLanguageBinding
import com.file.manager.file.organizer.file.explorer.manage.files.domain.model.Language

/**
 * The `selected` argument only seeds the property below. The callback takes no arguments, so a
 * caller reads `selected` to learn which row was picked.
 */
class AppLanguageAdapter(selected : Int = 0,private val callback: (() -> Unit)? = null) : BaseAdapter<MutableList<Language>, Language>() {

    /**
     * Holds a list position, not a `Language`. It is not reset by `setData`, so replacing the list
     * keeps the same index highlighted even if a different language now sits there. Only a row tap
     * can change it from outside construction.
     */
    var selected = 0
        private set

    init {
        this.selected = selected
    }

    /**
     * Replaces the whole list and redraws every row.
     */
    override fun setData(storage: MutableList<Language>) {
        dataList.clear()
        dataList.addAll(storage)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding =
            ItemAppLanguageBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as ViewHolder
        val item = dataList[position]
        viewHolder.bind(item as Language)
    }

    override fun getItemCount(): Int = dataList.size

    inner class ViewHolder(private val binding: ItemAppLanguageBinding) :
        BaseViewHolder<Language>(binding) {
        override fun bind(baseModel: Language) {
            with(binding) {
                imgFlag.setImageResource(baseModel.icon)
                txtLanguage.text = baseModel.name
                // Wraps the translated name in parentheses, e.g. "French" is shown with
                // "(Français)" beneath it.
                txtLanguageNative.text = "${"("}${baseModel.nameTranslated}${")"}"

                // Both branches set every styled property, so a recycled view never keeps the look
                // of the row it showed before.
                if (layoutPosition == selected){
                    radioButton.isChecked = true
                    root.setStrokeColor(AppResources.color.primary_color.asColor(binding.root.context))
                    root.setCardBackgroundColor(Color.parseColor("#E8EFFD"))
                }else{
                    radioButton.isChecked = false
                    root.setStrokeColor(Color.parseColor("#F5F5F5"))
                    root.setCardBackgroundColor(Color.parseColor("#F5F5F5"))
                }

                // The listener is set again on each bind. Example: `selected` is 0 and row 3 is
                // tapped, so `oldPosition` becomes 0 and `selected` becomes 3. Rebinding rows 0
                // and 3 unchecks the first and checks the second before the callback runs.
                root.setOnClickListener {
                    val oldPosition = selected
                    selected = layoutPosition
                    notifyItemChanged(oldPosition)
                    notifyItemChanged(selected)
                    callback?.invoke()
                }
            }
        }
    }
}

/*
 * Builds the same settings row without a switch. init reads the title, subtitle, icon and the
 * subtitle and arrow visibility flags from XML into a HomeComponentModel and binds it once. After
 * that, code can change only the subtitle, through the observable field in the bound model.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.ui.custom

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.ObservableField
import com.file.manager.file.organizer.file.explorer.manage.files.R
import com.file.manager.file.organizer.file.explorer.manage.files.databinding.HomeComponentViewBinding
import com.file.manager.file.organizer.file.explorer.manage.files.domain.model.HomeComponentModel

class HomeComponentView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = -1, defStyleRes: Int = -1
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {

    private val binding: HomeComponentViewBinding by lazy {
        HomeComponentViewBinding.inflate(LayoutInflater.from(context), this, true)
    }

    init {
        context.obtainStyledAttributes(attrs, R.styleable.HomeComponentView, 0, 0).apply {
            val model = HomeComponentModel(
                title = getText(R.styleable.HomeComponentView_title) as String,
                subTitle = ObservableField(getString(R.styleable.HomeComponentView_subTitle)),
                subTitleVisibility = getBoolean(R.styleable.HomeComponentView_subTitleVisibility, true),
                arrowVisibility = getBoolean(R.styleable.HomeComponentView_arrowVisibility, true),
                iconDrawable = getDrawable(R.styleable.HomeComponentView_iconDrawable)
            )
            binding.homeView = model
            this.recycle()
        }
    }

    /**
     * Setting the ObservableField updates the bound layout without rebinding; nothing happens when
     * no model is bound.
     */
    fun setSubTitle(text: String) {
        binding.homeView?.apply {
            subTitle?.set(text)
        }
    }

}

/*
 * Builds a settings row with a title, optional subtitle, icon and switch from XML attributes, and
 * keeps the switch state in a data-binding model. init reads the attributes into a
 * HomeComponentSwitchModel and binds it. A toggle is copied into the model and then passed to the
 * registered listener. setSwitchState writes to the model and to the switch, and the switch also
 * calls the listener whenever the state actually changes.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.ui.custom

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import com.file.manager.file.organizer.file.explorer.manage.files.R
import com.file.manager.file.organizer.file.explorer.manage.files.databinding.HomeComponentSwitchViewBinding
import com.file.manager.file.organizer.file.explorer.manage.files.domain.model.HomeComponentSwitchModel

class HomeComponentSwitchView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = -1, defStyleRes: Int = -1
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * init reads this first, so the layout is inflated and attached to this view while the view is
     * being built.
     */
    private val binding: HomeComponentSwitchViewBinding by lazy {
        HomeComponentSwitchViewBinding.inflate(LayoutInflater.from(context), this, true)
    }

    /**
     * Stays a no-op until setCheckChangeListener is called, so toggles made before that reach only
     * the model.
     */
    private var changeListener:(state:Boolean)->Unit = {}

    init {
        context.obtainStyledAttributes(attrs, R.styleable.HomeComponentSwitchView, 0, 0).apply {

            val model = HomeComponentSwitchModel(
                title = getText(R.styleable.HomeComponentSwitchView_txt) as String,
                subTitle = ObservableField(getString(R.styleable.HomeComponentSwitchView_des)),
                subTitleVisibility = getBoolean(R.styleable.HomeComponentSwitchView_desVisibility, true),
                iconDrawable = getDrawable(R.styleable.HomeComponentSwitchView_icon),
                isSwitchOn = ObservableBoolean(getBoolean(R.styleable.HomeComponentSwitchView_switchChecked, false)),
            )

            binding.homeView = model
            binding.appSwitch.setOnCheckedChangeListener { _, isChecked ->
                model.isSwitchOn.set(isChecked)
                changeListener.invoke(isChecked)
            }
            // Recycled once all values are read; the switch listener keeps the model, not the
            // attribute array.
            this.recycle()

        }
    }


    fun setSubTitle(text: String){
        binding.homeView?.apply {
            subTitle?.set(text)
        }
    }

    fun setSwitchState(isChecked: Boolean){
        binding.homeView?.apply {
            isSwitchOn?.set(isChecked)
        }
        binding.appSwitch.isChecked = isChecked
    }

    fun setCheckChangeListener(changeListener:(state:Boolean)->Unit) {
        this.changeListener = changeListener
    }

    /**
     * Reads the model rather than the switch widget and returns false when no model is bound.
     */
    fun isSwitchChecked() = binding.homeView?.isSwitchOn?.get() ?: false
}

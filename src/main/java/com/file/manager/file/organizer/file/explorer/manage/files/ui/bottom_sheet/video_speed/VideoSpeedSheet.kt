/*
 * Lets the user pick a playback speed on a slider in a bottom sheet and passes each new value to a
 * callback. newInstance stores the starting speed and the callback in the companion object before
 * the sheet exists, and bindViews reads them back, so newInstance must run first; with the
 * defaults the slider starts at 1.0 and its moves reach a no-op.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.ui.bottom_sheet.video_speed

import com.file.manager.file.organizer.file.explorer.manage.files.R
import com.file.manager.file.organizer.file.explorer.manage.files.core.base.BaseBottomSheetFragment
import com.file.manager.file.organizer.file.explorer.manage.files.databinding.SheetVideoSheetBinding

class VideoSpeedSheet:BaseBottomSheetFragment<SheetVideoSheetBinding>(
    SheetVideoSheetBinding::bind,
    R.layout.sheet_video_sheet
) {

    companion object{
        private var callback : (Float) -> Unit = {}
        private var speed = 1.0f
        fun newInstance(speed:Float = 1.0f,callback: (Float) -> Unit ={}):VideoSpeedSheet{
            this.callback = callback
            this.speed = speed
            return VideoSpeedSheet()
        }
    }

    override fun SheetVideoSheetBinding.bindViews() {
        // The stored speed must fall inside the slider's range and step from the layout, or the
        // Material Slider rejects it when it is drawn.
        sliderSpeed.value = speed
        // Slider moves write back to the shared speed, which the next newInstance call overwrites,
        // and hand it to the player.
        sliderSpeed.addOnChangeListener{_,value,_->
            speed = value
            callback(value)
        }
    }
}

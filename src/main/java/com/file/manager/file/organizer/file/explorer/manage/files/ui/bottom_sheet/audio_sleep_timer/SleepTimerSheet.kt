/*
 * Provides a bottom sheet for choosing a sleep-timer value with a slider or with preset buttons.
 * newInstance stores the starting value and the result callback in companion fields shared by
 * every instance, so the latest call wins. Moving the slider only records the value. Presets, the
 * set button and the close button each dismiss the sheet when it is alive. Every button except
 * close then passes the value to the callback.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.ui.bottom_sheet.audio_sleep_timer

import com.file.manager.file.organizer.file.explorer.manage.files.AppResources
import com.file.manager.file.organizer.file.explorer.manage.files.core.base.BaseBottomSheetFragment
import com.file.manager.file.organizer.file.explorer.manage.files.core.extensions.isAlive
import com.file.manager.file.organizer.file.explorer.manage.files.databinding.SheetAudioTimerBinding

class SleepTimerSheet : BaseBottomSheetFragment<SheetAudioTimerBinding>(
    SheetAudioTimerBinding::bind, AppResources.layout.sheet_audio_timer
) {


    companion object {

        /**
         * These fields live in the companion, so they outlast any single sheet and are overwritten
         * by each newInstance call.
         */
        private var time = 5
        private var callback: (Int) -> Unit = {}

        fun newInstance(time: Int = 5, callback: (Int) -> Unit = {}): SleepTimerSheet {
            this.callback = callback
            this.time = time
            return SleepTimerSheet()
        }

    }


    override fun SheetAudioTimerBinding.bindViews() {
        // Starts the slider at the value from newInstance or the last one chosen.
        sliderSpeed.value = time.toFloat()
    }

    override fun SheetAudioTimerBinding.bindListeners() {
        // This only records the value and never calls the callback.
        sliderSpeed.addOnChangeListener { _, value, _ ->
            time = value.toInt()
        }

        // Each preset sets a fixed value and moves the slider, which also fires the change
        // listener with that same value. It then dismisses the sheet and reports the value.
        txt5.setOnClickListener {
            time = 10
            sliderSpeed.value = time.toFloat()
            // The dismiss runs only while the fragment is alive, but the callback below runs
            // either way.
            isAlive {
                dismissAllowingStateLoss()
            }
            callback(time)
        }
        txt1.setOnClickListener {
            time = 20
            sliderSpeed.value = time.toFloat()
            isAlive {
                dismissAllowingStateLoss()
            }
            callback(time)
        }
        txt15.setOnClickListener {
            time = 30
            sliderSpeed.value = time.toFloat()
            isAlive {
                dismissAllowingStateLoss()
            }
            callback(time)
        }
        txt2.setOnClickListener {
            time = 40
            sliderSpeed.value = time.toFloat()
            isAlive {
                dismissAllowingStateLoss()
            }
            callback(time)
        }
        // Reports whatever value the slider last held. For example, dragging to 25 and tapping
        // here gives callback(25).
        btnSetTimer.setOnClickListener {
            isAlive {
                dismissAllowingStateLoss()
            }
            callback(time)
        }

        // Closing reports nothing, but any slider change already made is kept in time.
        imgClose.setOnClickListener {
            isAlive {
                dismissAllowingStateLoss()
            }
        }
    }

}

/*
 * Bottom sheet that shows the onboarding pager with a tab indicator, a Next button and a close
 * button. getInstance stores a completion callback in shared companion state. The base class then
 * calls bindViews and bindListeners, and onDismiss later unregisters the page listener and runs
 * that callback once.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.ui.bottom_sheet.boarding

import android.content.DialogInterface
import androidx.viewpager2.widget.ViewPager2
import com.file.manager.file.organizer.file.explorer.manage.files.R
import com.file.manager.file.organizer.file.explorer.manage.files.core.base.BaseBottomSheetFragment
import com.file.manager.file.organizer.file.explorer.manage.files.core.extensions.isAlive
import com.file.manager.file.organizer.file.explorer.manage.files.databinding.SheetBoardingBinding

class BoardingSheet :
    BaseBottomSheetFragment<SheetBoardingBinding>(SheetBoardingBinding::bind, R.layout.sheet_boarding) {

    companion object {
        /**
         * Shared by all instances, so the most recent getInstance call decides what runs on
         * dismiss.
         */
        private var callback: () -> Unit = {}
        fun getInstance(callback: () -> Unit): BoardingSheet {
            this.callback = callback
            return BoardingSheet()
        }
    }

    override fun SheetBoardingBinding.bindViews() {
        viewPager2.adapter = AppIntroViewPager2Adapter()
        tabLayout.attachTo(viewPager2)
    }

    override fun SheetBoardingBinding.bindListeners() {
        imgClose.setOnClickListener { this@BoardingSheet.isAlive { dismissAllowingStateLoss() } }
        btnNext.setOnClickListener {
            // Page index 2 is the last of the three pages. For example, from page 1 Next moves to
            // page 2, and from page 2 it closes the sheet.
            if (viewPager2.currentItem < 2) {
                viewPager2.currentItem = viewPager2.currentItem + 1
            } else {
                this@BoardingSheet.isAlive { dismissAllowingStateLoss() }
            }
        }
        viewPager2.registerOnPageChangeCallback(viewPagerCallback)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        this.binding?.viewPager2?.unregisterOnPageChangeCallback(viewPagerCallback)
        callback.invoke()
        // Reset so a later dismiss without a new getInstance call does not run the same callback
        // again.
        callback = {}
    }

    /**
     * Property initializers run at construction, so this object already exists when bindListeners
     * registers it later in the lifecycle.
     */
    private val viewPagerCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            // Only the last page labels the button as the start action. Every other page shows
            // Next again, for example after swiping back from page 2 to page 1.
            if (position == 2) binding?.btnNext?.text = getString(R.string.let_s_start)
            else binding?.btnNext?.text = getString(R.string.next)
        }
    }

}

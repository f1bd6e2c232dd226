/*
 * Supplies the screen's view binding as a plain function value, inflating
 * ActivityScreenShootBinding from whatever LayoutInflater it receives.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.screen_shoot

import android.view.LayoutInflater
import com.file.manager.file.organizer.file.explorer.manage.files.databinding.ActivityScreenShootBinding

internal object ScreenShootBindingInflater : (LayoutInflater) -> ActivityScreenShootBinding {
    override fun invoke(p1: LayoutInflater): ActivityScreenShootBinding {
        return ActivityScreenShootBinding.inflate(p1)
    }
}

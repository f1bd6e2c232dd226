/*
 * A function object that wraps FragmentApkBinding.bind, so an already inflated APK screen view can
 * be passed wherever a (View) -> FragmentApkBinding is expected.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.ui.fragment.application.apk

import android.view.View
import com.file.manager.file.organizer.file.explorer.manage.files.databinding.FragmentApkBinding

private object ApkBindingFunction : (View) -> FragmentApkBinding {
    override fun invoke(p1: View): FragmentApkBinding {
        return FragmentApkBinding.bind(p1)
    }
}

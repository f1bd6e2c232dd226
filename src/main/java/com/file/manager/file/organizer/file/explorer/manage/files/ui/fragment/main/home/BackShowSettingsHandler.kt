/*
 * Callback run once the CatAds show flow ends: it records whether a back ad was showing, then
 * opens the settings screen.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.ui.fragment.main.home

import com.file.manager.file.organizer.file.explorer.manage.files.core.ads.CatAds
import com.file.manager.file.organizer.file.explorer.manage.files.core.extensions.createIntent
import com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.setting.SettingActivity

internal class BackShowSettingsHandler(
    private val homeFragment: HomeFragment
) : (Boolean) -> Unit {

    override fun invoke(isShowingBackAd: Boolean) {
        CatAds.setBackShow(isShowingBackAd)
        // activity is null when the fragment is detached, so settings is then skipped, while the
        // CatAds flag above is still set.
        homeFragment.activity?.let { activity ->
            activity.startActivity(activity.createIntent(SettingActivity::class.java))
        }
    }

}

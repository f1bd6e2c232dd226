/*
 * Activity callback that starts the CatAds show flow and then opens settings through
 * BackShowSettingsHandler.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.ui.fragment.main.home

import android.app.Activity
import com.file.manager.file.organizer.file.explorer.manage.files.core.ads.CatAds

internal class CatAdsShowHandler(
    private val homeFragment: HomeFragment
) : (Activity) -> Unit {

    override fun invoke(p1: Activity) {
        // The Activity argument is ignored; requireActivity throws if the fragment is no longer
        // attached.
        val activity = homeFragment.requireActivity()
        CatAds.show(activity, BackShowSettingsHandler(homeFragment))
    }

}

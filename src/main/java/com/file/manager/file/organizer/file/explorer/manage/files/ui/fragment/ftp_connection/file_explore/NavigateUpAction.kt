/*
 * Records the Boolean in CatAds.backShow, then navigates the fragment up, so the flag is already
 * set when navigateUp runs.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.ui.fragment.ftp_connection.file_explore

import com.file.manager.file.organizer.file.explorer.manage.files.core.ads.CatAds

internal class NavigateUpAction(
    private val fragment: ConnectionExploreFragment,
) : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
        CatAds.backShow = p1
        fragment.navigateUp()
    }
}

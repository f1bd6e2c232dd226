/*
 * Function object that binds an already inflated tracks view to its generated view binding.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.ui.fragment.audio.tracks

import android.view.View
import com.file.manager.file.organizer.file.explorer.manage.files.databinding.FragmentTracksBinding

internal class TracksFragmentBinder : (View) -> FragmentTracksBinding {
    override fun invoke(view: View): FragmentTracksBinding {
        return FragmentTracksBinding.bind(view)
    }

}

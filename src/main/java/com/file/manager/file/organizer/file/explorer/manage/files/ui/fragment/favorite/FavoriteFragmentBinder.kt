/*
 * Wraps FragmentFavoriteBinding.bind as a (View) -> binding function object, so code expecting
 * such a function can bind a favorites view.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.ui.fragment.favorite

import android.view.View

import com.file.manager.file.organizer.file.explorer.manage.files.databinding.FragmentFavoriteBinding

internal object FavoriteFragmentBinder : (View) -> FragmentFavoriteBinding
{
    override fun invoke(p1: View): FragmentFavoriteBinding
    {
        return FragmentFavoriteBinding.bind(p1)
    }
}

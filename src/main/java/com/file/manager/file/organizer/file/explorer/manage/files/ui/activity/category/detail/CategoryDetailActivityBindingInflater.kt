/*
 * Supplies a reusable function object that builds the category detail screen's view binding from a
 * LayoutInflater.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.category.detail

import android.view.LayoutInflater
import com.file.manager.file.organizer.file.explorer.manage.files.databinding.ActivityCategoryDetailBinding

internal object CategoryDetailActivityBindingInflater :
    Function1<LayoutInflater, ActivityCategoryDetailBinding> {
    override fun invoke(p0: LayoutInflater): ActivityCategoryDetailBinding {
        // Uses the one-argument inflate, so the layout has no parent and is not attached yet.
        return ActivityCategoryDetailBinding.inflate(p0)
    }
}

package com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.category.detail

import android.view.LayoutInflater
import com.file.manager.file.organizer.file.explorer.manage.files.databinding.ActivityCategoryDetailBinding
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Acts as the function reference ActivityCategoryDetailBinding::inflate with one argument. The
 * descriptor string must match the one-argument inflate overload.
 */
internal object CategoryDetailActivityBindingInflater :
    FunctionReferenceImpl(
        1,
        ActivityCategoryDetailBinding::class.java,
        "inflate",
        "inflate(Landroid/view/LayoutInflater;)Lcom/file/manager/file/organizer/file/explorer/manage/files/databinding/ActivityCategoryDetailBinding;",
        0
    ),
    Function1<LayoutInflater, ActivityCategoryDetailBinding> {
    override fun invoke(p0: LayoutInflater): ActivityCategoryDetailBinding {
        return ActivityCategoryDetailBinding.inflate(p0)
    }
}

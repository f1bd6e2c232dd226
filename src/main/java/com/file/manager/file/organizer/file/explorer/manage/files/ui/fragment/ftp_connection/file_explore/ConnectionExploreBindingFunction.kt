/*
 * Exposes FragmentConnectionExploreBinding.bind as one shared function object of arity one,
 * carrying the owner class, method name and JVM signature that describe that reference.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.ui.fragment.ftp_connection.file_explore

import android.view.View
import com.file.manager.file.organizer.file.explorer.manage.files.databinding.FragmentConnectionExploreBinding
import kotlin.jvm.internal.FunctionReferenceImpl

// Reference to FragmentConnectionExploreBinding::bind, used to create the fragment's view binding.
internal object ConnectionExploreBindingFunction : FunctionReferenceImpl(
    1,
    FragmentConnectionExploreBinding::class.java,
    "bind",
    "bind(Landroid/view/View;)Lcom/file/manager/file/organizer/file/explorer/manage/files/databinding/FragmentConnectionExploreBinding;", 0
),
    Function1<View, Any?> {
    /**
     * Narrows the declared Any? result to the concrete binding type and hands the view straight to
     * bind.
     */
    override fun invoke(p1: View): FragmentConnectionExploreBinding {
        return FragmentConnectionExploreBinding.bind(p1)
    }
}

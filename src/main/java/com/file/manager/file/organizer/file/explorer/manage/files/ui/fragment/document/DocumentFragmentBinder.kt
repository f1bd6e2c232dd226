/*
 * Exposes FragmentDocumentBinding.bind as a one-argument function object whose reflective metadata
 * (arity 1, owner class, name, JVM signature) matches invoke.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.ui.fragment.document

import android.view.View
import com.file.manager.file.organizer.file.explorer.manage.files.databinding.FragmentDocumentBinding
import kotlin.jvm.internal.FunctionReferenceImpl

// Function reference to FragmentDocumentBinding.bind, used to inflate the fragment's view binding.
internal object DocumentFragmentBinder : FunctionReferenceImpl(
    1,
    FragmentDocumentBinding::class.java,
    "bind",
    "bind(Landroid/view/View;)Lcom/file/manager/file/organizer/file/explorer/manage/files/databinding/FragmentDocumentBinding;",
    0
),
    Function1<View, Any?> {

    /**
     * Binds an already inflated view rather than inflating one, and narrows the declared Any?
     * result to FragmentDocumentBinding.
     */
    override fun invoke(view: View): FragmentDocumentBinding = FragmentDocumentBinding.bind(view)
}

/*
 * Bottom sheet base that inflates its layout from layoutRes, binds the created view, and then runs
 * the setup hooks. The binding is valid only between onViewCreated and onDestroyView.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.core.base

import android.os.Bundle
import android.view.View
import androidx.viewbinding.ViewBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

abstract class BaseBottomSheetFragment<B : ViewBinding>(
    private val bindingInflater: (View) -> B,
    private val layoutRes: Int
) : BottomSheetDialogFragment(layoutRes) {

    private var _binding: B? = null
    /**
     * Returns null before the view is created and after it is destroyed, so callers must check it.
     */
    val binding: B? get() = _binding

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        _binding = bindingInflater(view)

        // The hooks are posted to run after layout, and the null check skips them if the view was
        // destroyed in the meantime.
        view.post {
            onViewBindingCreated(savedInstanceState)
            _binding?.let {
                it.bindViews()
                it.bindListeners()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releasing the binding lets the destroyed view hierarchy be collected while the fragment
        // stays alive.
        _binding = null
    }

    open fun onViewBindingCreated(savedInstanceState: Bundle?) {}

    open fun B.bindViews() {}

    open fun B.bindListeners() {}
}

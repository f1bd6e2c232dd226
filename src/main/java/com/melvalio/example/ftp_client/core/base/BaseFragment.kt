/*
 * Base fragment that inflates its layout resource, wraps the created view in a binding, and runs
 * subclass setup hooks posted to the view's message queue: onViewBindingCreated first, then
 * bindViews and bindListeners. Every navigation helper goes through isAlive before using the
 * NavController. The binding is cleared in onDestroyView, so it is null outside the view's
 * lifetime, and lifecycleScope is cancelled in onDestroy.
 */
package com.melvalio.example.ftp_client.core.base

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavDirections
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import androidx.viewbinding.ViewBinding
import com.melvalio.example.ftp_client.core.ext.isAlive
import kotlinx.coroutines.cancel

abstract class BaseFragment<B : ViewBinding>(
    private val bindingInflater: (View) -> B, private val layoutRes: Int
) : Fragment(layoutRes) {
    private var _binding: B? = null
    val binding: B?
        get() = _binding

    open fun onBackPress() {
        navigateUp()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        _binding = bindingInflater(view)
        val runnable = fun() {
            onViewBindingCreated(savedInstanceState)
            binding?.let {
                it.bindViews()
                it.bindListeners()
            }
        }
        // Because the hooks run after onViewCreated returns, a view destroyed in between leaves
        // binding null; onViewBindingCreated still runs, but bindViews and bindListeners are
        // skipped.
        view.post { runnable() }
    }
    open fun onViewBindingCreated(savedInstanceState: Bundle?) {}
    open fun B.bindViews() {}
    open fun B.bindListeners() {}

    fun navigate(direction: NavDirections) {
        this.isAlive { findNavController().navigate(direction) }
    }

    fun navigate(action: Int) {
        this.isAlive { findNavController().navigate(action) }
    }

    fun navigateRemoveCurrent(direction: NavDirections) {
        this.isAlive {
            val options = NavOptions.Builder()
                .setPopUpTo(findNavController().currentDestination!!.id, true).build()
            findNavController().navigate(direction, options)
        }
    }

    fun popBackStack() {
        this.isAlive { findNavController().popBackStack() }
    }

    fun popBackStack(destinationId: Int, inclusive: Boolean) {
        this.isAlive { findNavController().popBackStack(destinationId, inclusive) }
    }

    open fun navigateUp() {
        this.isAlive { findNavController().navigateUp() }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
        (activity as AppCompatActivity?)?.setSupportActionBar(null)
    }

    override fun onDestroy() {
        super.onDestroy()
        lifecycleScope.cancel()
    }
}

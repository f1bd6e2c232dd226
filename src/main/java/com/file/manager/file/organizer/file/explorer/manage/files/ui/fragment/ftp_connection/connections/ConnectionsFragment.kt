/*
 * Shows the saved FTP connections in a list and leads from it to browsing, adding, renaming or
 * deleting one. While the view is resumed, the view model's connections flow feeds the adapter.
 * Tapping an item opens the explore screen with its id, and the adapter's second callback opens a
 * menu sheet whose choice either navigates or deletes. The toolbar's back button and the
 * onBackPress hook both go through the onBackPress override, which finishes the activity once the
 * CatAds callback runs.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.ui.fragment.ftp_connection.connections

import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.melvalio.example.ftp_client.data.local.entity.ConnectionEntity
import com.melvalio.example.ftp_client.ui.fragment.connections.ConnectionViewModel
import com.file.manager.file.organizer.file.explorer.manage.files.R
import com.file.manager.file.organizer.file.explorer.manage.files.core.ads.CatAds
import com.file.manager.file.organizer.file.explorer.manage.files.core.base.BaseFragment
import com.file.manager.file.organizer.file.explorer.manage.files.core.enums.ActionType
import com.file.manager.file.organizer.file.explorer.manage.files.core.extensions.isAlive
import com.file.manager.file.organizer.file.explorer.manage.files.core.extensions.onBackPress
import com.file.manager.file.organizer.file.explorer.manage.files.databinding.FragmentConnectionsBinding
import com.file.manager.file.organizer.file.explorer.manage.files.ui.bottom_sheet.ftp_menu.FTPServerMenuSheet
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.collectLatest
import org.koin.androidx.viewmodel.ext.android.viewModel

class ConnectionsFragment :
    BaseFragment<FragmentConnectionsBinding>(FragmentConnectionsBinding::bind, R.layout.fragment_connections) {

    private val connectionViewModel: ConnectionViewModel by viewModel()

    /**
     * The adapter is built lazily, on first use in bindViews; its first callback handles a tap on
     * an item and its second is showMenu.
     */
    private val connectionsAdapter by lazy {
        ConnectionsAdapter(
            { connection ->
                navigate(
                    ConnectionsFragmentDirections.actionConnectionsFragmentToConnectionExploreFragment(
                        connection.id
                    )
                )
            }, ::showMenu
        )
    }

    override fun FragmentConnectionsBinding.bindViews() {
        connectionRecyclerView.adapter = connectionsAdapter
    }

    override fun FragmentConnectionsBinding.bindListeners() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection starts on each resume and is cancelled on pause, so the adapter gets the
            // current list again after every return to this screen.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                // collectLatest drops an unfinished setData when a newer list arrives.
                connectionViewModel.connections.collectLatest {
                    withContext(Dispatchers.Main){

                        connectionsAdapter.setData(it)
                    }
                }
            }
        }

        btnAdd.setOnClickListener {
            navigate(ConnectionsFragmentDirections.actionConnectionsFragmentToAddConnectionFragment())
        }

        connectionToolbar.setNavigationOnClickListener {
            onBackPress()
        }
        onBackPress {
            onBackPress()
        }
    }

    private fun showMenu(connectionEntity: ConnectionEntity) {
        isAlive {
            FTPServerMenuSheet.getInstance {
                when (it) {
                    ActionType.RENAME -> {
                        navigate(
                            R.id.action_connectionsFragment_to_addConnectionFragment,
                            Bundle().apply { putInt("connection", connectionEntity.id) })
                    }
                    ActionType.RECYCLE_BIN -> connectionViewModel.delete(connectionEntity)
                    else -> {}
                }
            }.show(childFragmentManager, "")
        }
    }

    override fun onBackPress() {
        isAlive {
            // The callback's argument is stored in CatAds.backShow before the activity finishes,
            // so the ad code can read that result after back is pressed.
            CatAds.show(requireActivity()) {
                CatAds.backShow = it
                activity?.finish()
            }

        }
    }
}

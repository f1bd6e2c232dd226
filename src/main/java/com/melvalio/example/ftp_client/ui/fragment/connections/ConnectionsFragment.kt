/*
 * Shows the saved connections in a list and sends the user either to the file browser for a tapped
 * connection or to the add-connection screen. The adapter is attached to the RecyclerView in
 * bindViews. bindListeners starts a coroutine tied to the view lifecycle that collects the view
 * model's connections flow and pushes each emitted list into that same adapter.
 */
package com.melvalio.example.ftp_client.ui.fragment.connections

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.melvalio.example.ftp_client.R_2
import com.melvalio.example.ftp_client.core.base.BaseFragment
import com.melvalio.example.ftp_client.databinding.FragmentConnectionsBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.collectLatest
import org.koin.androidx.viewmodel.ext.android.viewModel

class ConnectionsFragment : BaseFragment<FragmentConnectionsBinding>(FragmentConnectionsBinding::bind,R_2.layout.fragment_connections) {
    private val connectionViewModel : ConnectionViewModel by viewModel()
    private val connectionsAdapter: ConnectionsAdapter by lazy {
        // A tap navigates to the file browser, passing the clicked item's id as the connectionId
        // argument.
        ConnectionsAdapter(
            onClick = {
                val direction = ConnectionsFragmentDirections.actionConnectionsFragmentToFileExploreFragment(it.id)
                navigate(direction)
            },
            onEdit = {

            }
        )
    }
    override fun FragmentConnectionsBinding.bindViews() {
        connectionRecyclerView.adapter = connectionsAdapter
    }

    override fun FragmentConnectionsBinding.bindListeners() {
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
            // Collection starts each time the view reaches RESUMED and is cancelled when it drops
            // below that state, so the list reloads on return without touching a stopped view.
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                // collectLatest drops work on an older list if a newer one arrives first.
                connectionViewModel.connections.collectLatest {list->
                    withContext(Dispatchers.Main){
                        // Collection runs on Dispatchers.IO, so the adapter update is moved to the
                        // main thread, where view changes must happen.
                        connectionsAdapter.setData(list)
                    }
                }
            }
        }
        btnConnection.setOnClickListener {
            navigate(ConnectionsFragmentDirections.actionConnectionsFragmentToAddConnectionFragment())
        }
    }
}

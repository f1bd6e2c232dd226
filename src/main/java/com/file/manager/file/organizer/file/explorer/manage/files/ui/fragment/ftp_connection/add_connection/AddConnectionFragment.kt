/*
 * Builds the add or edit server form. bindViews adds one tab per Provider in enum order and, when
 * editing, loads the saved entity into the fields. bindListeners changes which options are visible
 * as tabs change. save turns the fields back into a ConnectionEntity and inserts it under the same
 * id. Tab position and Provider ordinal are used as the same index throughout, so the tabs must
 * stay in Provider.values() order.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.ui.fragment.ftp_connection.add_connection

import androidx.core.view.isVisible
import com.file.manager.file.organizer.file.explorer.manage.files.R
import com.file.manager.file.organizer.file.explorer.manage.files.core.base.BaseFragment
import com.file.manager.file.organizer.file.explorer.manage.files.databinding.FragmentAddConnectionBinding
import com.google.android.material.tabs.TabLayout
import com.melvalio.example.ftp_client.core.enums.Provider
import com.melvalio.example.ftp_client.core.ext.getKeyFromActivity
import com.melvalio.example.ftp_client.data.local.entity.ConnectionEntity
import com.melvalio.example.ftp_client.ui.fragment.add_connection.AddConnectionViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Adds a server, or edits the one whose id the connections list passes under "connection". A key
 * file can be picked once the connection is saved, as keys are kept by connection id.
 */
class AddConnectionFragment :
    BaseFragment<FragmentAddConnectionBinding>(FragmentAddConnectionBinding::bind, R.layout.fragment_add_connection) {

    private val addConnectionViewModel: AddConnectionViewModel by viewModel()
    /**
     * A missing argument or a missing bundle both give 0, which means a new connection, and this
     * same value is saved as the entity's id.
     */
    private val connectionId by lazy { arguments?.getInt("connection") ?: 0 }

    override fun FragmentAddConnectionBinding.bindViews() {
        Provider.values().forEach { serverTab.addTab(serverTab.newTab().setText(it.name)) }
        connectionToolbar.setTitle(if (connectionId == 0) R.string.add_connection else R.string.edit_connection)
        // With id 0 the button stays disabled, because KeyFileManager would otherwise file the key
        // under keys/0.
        selectKeyFile.isEnabled = connectionId != 0
        // Sets option visibility up front, because showProvider otherwise runs only from tab
        // events.
        showProvider(Provider.FTP)
        // If the entity arrives after the view is gone, binding is null and nothing is filled.
        if (connectionId != 0) addConnectionViewModel.get(connectionId) { binding?.fill(it) }
    }

    override fun FragmentAddConnectionBinding.bindListeners() {
        connectionToolbar.setNavigationOnClickListener { navigateUp() }
        serverTab.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            // The tab position indexes Provider.values(), matching the order in which bindViews
            // added the tabs.
            override fun onTabSelected(tab: TabLayout.Tab) = showProvider(Provider.values()[tab.position])
            override fun onTabUnselected(tab: TabLayout.Tab) {}
            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
        privateKey.setOnCheckedChangeListener { _, checked -> privateKeyLayout.isVisible = checked }
        // If the activity has no KeyFileManager, getKeyFromActivity gives null and the click does
        // nothing.
        selectKeyFile.setOnClickListener { requireActivity().getKeyFromActivity()?.select(connectionId) }
        btnAddConnection.setOnClickListener { save() }
    }

    /**
     * Implicit and private data apply to FTPS only, passive to every provider but SFTP, and
     * private key to SFTP only.
     */
    private fun FragmentAddConnectionBinding.showProvider(provider: Provider) {
        implicit.isVisible = provider == Provider.FTPS
        privateData.isVisible = provider == Provider.FTPS
        passive.isVisible = provider != Provider.SFTP
        privateKey.isVisible = provider == Provider.SFTP
        // The key layout needs both SFTP and a checked box; for example, SFTP with privateKey
        // unchecked hides it.
        privateKeyLayout.isVisible = provider == Provider.SFTP && privateKey.isChecked
    }

    private fun FragmentAddConnectionBinding.fill(connection: ConnectionEntity) {
        // Selecting the tab fires the tab listener, which reapplies showProvider. An out-of-range
        // ordinal gives null and the current tab stays.
        serverTab.getTabAt(connection.type.ordinal)?.select()
        title.setText(connection.title)
        server.setText(connection.server)
        port.setText(connection.port.toString())
        user.setText(connection.username)
        password.setText(connection.password)
        startDirectory.setText(connection.startDirectory)
        // Setting the check fires the checkbox listener, which updates privateKeyLayout after the
        // tab change above.
        privateKey.isChecked = connection.privateKey
        implicit.isChecked = connection.implicit
        utf8.isChecked = connection.utf8
        passive.isChecked = connection.passive
        privateData.isChecked = connection.privateData
        safIntegration.isChecked = connection.safIntegration
        askPassword.isChecked = connection.askPassword
    }

    /** An empty port takes the protocol's: 22 for SFTP, 990 for implicit FTPS, else 21. */
    private fun FragmentAddConnectionBinding.save() {
        val host = server.text.toString().trim()
        // A blank server shows an error on its field and returns, so nothing is saved and the
        // screen stays open.
        if (host.isEmpty()) {
            serverLayout.error = getString(R.string.field_can_t_be_empty)
            return
        }
        // Maps the selected tab back to a Provider by ordinal, as the tab listener does.
        val type = Provider.values()[serverTab.selectedTabPosition]
        // A port text such as "abc" fails toIntOrNull and also takes this default, for example 21
        // for FTPS with implicit unchecked.
        val defaultPort = when {
            type == Provider.SFTP -> 22
            type == Provider.FTPS && implicit.isChecked -> 990
            else -> 21
        }
        // Options that don't belong to the chosen provider are saved as false even if their box is
        // checked, such as privateKey on the FTP tab. A blank title falls back to the host.
        addConnectionViewModel.insert(
            ConnectionEntity(
                id = connectionId,
                title = title.text.toString().ifBlank { host },
                server = host,
                port = port.text.toString().toIntOrNull() ?: defaultPort,
                username = user.text.toString(),
                privateKey = type == Provider.SFTP && privateKey.isChecked,
                password = password.text.toString(),
                type = type,
                implicit = type == Provider.FTPS && implicit.isChecked,
                utf8 = utf8.isChecked,
                passive = passive.isChecked,
                privateData = type == Provider.FTPS && privateData.isChecked,
                startDirectory = startDirectory.text.toString().trim(),
                safIntegration = safIntegration.isChecked,
                askPassword = askPassword.isChecked
            )
        )
        // Leaves the screen as soon as the entity has been handed to the view model.
        navigateUp()
    }
}

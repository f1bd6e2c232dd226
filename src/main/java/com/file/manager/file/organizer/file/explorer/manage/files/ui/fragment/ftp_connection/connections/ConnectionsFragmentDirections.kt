/*
 * Builds the navigation actions that leave the connections screen. One goes to the add-connection
 * screen and carries no arguments; the other goes to the explore screen and carries the chosen
 * connection id. The private constructor blocks instances, so callers use the companion factories.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.ui.fragment.ftp_connection.connections

import android.os.Bundle

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.file.manager.file.organizer.file.explorer.manage.files.AppResources

class ConnectionsFragmentDirections private constructor() {
    private data class ActionConnectionsFragmentToConnectionExploreFragment(
        val connectionId: Int
    ) : NavDirections {
        override val actionId: Int =
            AppResources.id.action_connectionsFragment_to_connectionExploreFragment

        /**
         * A new Bundle is built on each read, and the destination must read the Int under exactly
         * the key connectionId.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putInt("connectionId", this.connectionId)
                return result
            }
    }

    companion object {
        fun actionConnectionsFragmentToAddConnectionFragment(): NavDirections =
            ActionOnlyNavDirections(
                AppResources.id.action_connectionsFragment_to_addConnectionFragment
            )

        fun actionConnectionsFragmentToConnectionExploreFragment(connectionId: Int):
            NavDirections = ActionConnectionsFragmentToConnectionExploreFragment(connectionId)
    }
}

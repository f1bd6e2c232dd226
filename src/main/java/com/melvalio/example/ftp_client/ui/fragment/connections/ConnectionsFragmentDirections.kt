/*
 * Builds the navigation actions that leave the connections screen. The companion factory functions
 * are the only way to get them, since the outer constructor is private. Each returns a
 * NavDirections, which pairs an action id with a Bundle of arguments. The file-browser action
 * carries one connectionId.
 */
package com.melvalio.example.ftp_client.ui.fragment.connections

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.melvalio.example.ftp_client.R_2

class ConnectionsFragmentDirections private constructor() {
    private data class ActionConnectionsFragmentToFileExploreFragment(
        val connectionId: Int
    ) : NavDirections {
        override val actionId = R_2.id.action_connectionsFragment_to_fileExploreFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // This key must match the argument name the destination reads, and a fresh Bundle
                // is built on each access.
                result.putInt("connectionId", this.connectionId)
                return result
            }
    }

    companion object {
        fun actionConnectionsFragmentToFileExploreFragment(connectionId: Int): NavDirections =
                ActionConnectionsFragmentToFileExploreFragment(connectionId)

        /**
         * This action carries no arguments, so an ActionOnlyNavDirections holding just the action
         * id is enough.
         */
        fun actionConnectionsFragmentToAddConnectionFragment(): NavDirections =
                ActionOnlyNavDirections(R_2.id.action_connectionsFragment_to_addConnectionFragment)
    }
}

package com.melvalio.example.ftp_client.core.providers

import org.apache.commons.net.ftp.FTPFile

/**
 * A remote directory entry, in commons-net's FTPFile form for every provider.
 */
class File : FTPFile() {
    companion object {
        /** An empty base keeps the child relative, so it resolves from the login directory. */
        fun joinPaths(base: String, child: String): String =
            if (base.isEmpty()) child else base.removeSuffix("/") + "/" + child.removePrefix("/")
    }
}

/*
 * Hosts the FTP client screen, whose shared StateStore, running on the activity's lifecycleScope,
 * gets a MemorizingTrustManager, KeyFileManager and KeyVerifier when views are bound and has its
 * client exited when the activity is destroyed.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.ftp_connections

import androidx.lifecycle.lifecycleScope
import com.melvalio.example.ftp_client.core.providers.ftps.MemorizingTrustManager
import com.melvalio.example.ftp_client.core.providers.sftp.KeyFileManager
import com.melvalio.example.ftp_client.core.providers.sftp.KeyVerifier
import com.melvalio.example.ftp_client.ui.states.StateStore
import com.file.manager.file.organizer.file.explorer.manage.files.core.base.NewBaseStorageActivity
import com.file.manager.file.organizer.file.explorer.manage.files.databinding.ActivityFtpConnectionBinding

class FTPConnectionActivity : NewBaseStorageActivity<ActivityFtpConnectionBinding>(ActivityFtpConnectionBinding::inflate) {

    /**
     * Created with the activity, before bindViews fills its manager fields.
     */
    internal val state = StateStore(lifecycleScope)

    override fun ActivityFtpConnectionBinding.bindViews() {
        // Initialize managers
        state.mtm = MemorizingTrustManager(this@FTPConnectionActivity)
        state.kfm = KeyFileManager(this@FTPConnectionActivity)
        state.kv = KeyVerifier(this@FTPConnectionActivity)

    }

    override fun onDestroy() {
        super.onDestroy()
        // Runs on every destroy, including one caused by a configuration change.
        state.exitClient()

    }


}

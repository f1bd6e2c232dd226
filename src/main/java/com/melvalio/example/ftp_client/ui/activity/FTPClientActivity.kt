/*
 * Activity whose view binding is inflated by the base class; it gives StateStore the
 * lifecycleScope, which Android cancels when the activity is destroyed.
 */
package com.melvalio.example.ftp_client.ui.activity

import androidx.lifecycle.lifecycleScope

import com.melvalio.example.ftp_client.core.base.BaseActivity
import com.melvalio.example.ftp_client.databinding.ActivityTestBinding
import com.melvalio.example.ftp_client.ui.states.StateStore

class FTPClientActivity : BaseActivity<ActivityTestBinding>(ActivityTestBinding::inflate) {

    internal val state = StateStore(lifecycleScope)
}

package com.melvalio.example.ftp_client.core.utils

import androidx.fragment.app.Fragment
import com.melvalio.example.ftp_client.core.ext.getStore
import com.melvalio.example.ftp_client.ui.states.StateStore

object FragmentUtils {
    /** The host activity's store; throws when the host keeps none. */
    fun getStore(fragment: Fragment): StateStore = fragment.requireActivity().getStore()!!
}
